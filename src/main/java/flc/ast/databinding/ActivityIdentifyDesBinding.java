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
    public final ImageView a;
    public final RoundImageView b;
    public final ImageView c;
    public final TextView tvDescription;
    public final StkTextView tvName;

    public ActivityIdentifyDesBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView a, RoundImageView b, ImageView c, TextView tvDescription, StkTextView tvName) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
    }

}
