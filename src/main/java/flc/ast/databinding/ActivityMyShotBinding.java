/*
 * Keeps the shot screen's views as final fields: back, card, picture and complete image controls,
 * a PhotoModelView, and two RelativeLayouts for the main and alternate shot layouts.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.PhotoModelView;

/**
 * The views of the shot screen, one final field each.
 */
public abstract class ActivityMyShotBinding extends ViewDataBinding {
    /**
     * flShotBack is an ImageView despite its fl prefix.
     */
    public final ImageView flShotBack;
    public final ImageView ivShotCard;
    public final ImageView ivShotPicture;
    public final ImageView ivShotComplete;
    /**
     * PhotoModelView comes from the stark common view package.
     */
    public final PhotoModelView photoModelView;
    /**
     * The two shot layouts are held as separate fields, so screen code can show or hide each one
     * on its own.
     */
    public final RelativeLayout altShotLayout;
    public final RelativeLayout shotLayout;

    public ActivityMyShotBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView flShotBack, ImageView ivShotCard, ImageView ivShotPicture, ImageView ivShotComplete, PhotoModelView photoModelView, RelativeLayout altShotLayout,
        RelativeLayout shotLayout) {
        // Count 0: no observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.flShotBack = flShotBack;
        this.ivShotCard = ivShotCard;
        this.ivShotPicture = ivShotPicture;
        this.ivShotComplete = ivShotComplete;
        this.photoModelView = photoModelView;
        this.altShotLayout = altShotLayout;
        this.shotLayout = shotLayout;
    }

}
