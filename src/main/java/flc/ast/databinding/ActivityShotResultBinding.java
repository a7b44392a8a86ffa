/*
 * Keeps the shot result screen's views as final fields: a back image, two RoundImageViews for the
 * first and second shot, a save control and a result LinearLayout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

/**
 * The views of the shot result screen, one final field each.
 */
public abstract class ActivityShotResultBinding extends ViewDataBinding {
    public final ImageView ivShotResultBack;
    /**
     * The two previews, ivShotFirst and ivShotSecond, share the RoundImageView type but are held
     * as separate fields.
     */
    public final RoundImageView ivShotFirst;
    public final RoundImageView ivShotSecond;
    /**
     * The save control is a StkTextView.
     */
    public final StkTextView tvSaveBtn;
    public final LinearLayout llShotResult;

    public ActivityShotResultBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView ivShotResultBack, RoundImageView ivShotFirst, RoundImageView ivShotSecond,
        StkTextView tvSaveBtn, LinearLayout llShotResult) {
        // Zero local fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.ivShotResultBack = ivShotResultBack;
        this.ivShotFirst = ivShotFirst;
        this.ivShotSecond = ivShotSecond;
        this.tvSaveBtn = tvSaveBtn;
        this.llShotResult = llShotResult;
    }

}
