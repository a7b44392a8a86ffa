/*
 * Keeps the identify result screen's views as final fields: the identified image, its name and
 * description text, and home and share controls.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

/**
 * The views of the identify result screen, one final field each.
 */
public abstract class ActivityIdentifyDesBinding extends ViewDataBinding {
    /**
     * Types do not follow the prefixes: tvHome is an ImageView and ivIdentifyImage is a
     * RoundImageView.
     */
    public final ImageView tvHome;
    public final RoundImageView ivIdentifyImage;
    public final ImageView ivShare;
    public final TextView tvDescription;
    public final StkTextView tvName;

    public ActivityIdentifyDesBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView tvHome, RoundImageView ivIdentifyImage, ImageView ivShare, TextView tvDescription, StkTextView tvName) {
        // Count 0: no observable fields are watched.
        super((Object) _bindingComponent, _root, 0);
        this.tvHome = tvHome;
        this.ivIdentifyImage = ivIdentifyImage;
        this.ivShare = ivShare;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
    }

}
