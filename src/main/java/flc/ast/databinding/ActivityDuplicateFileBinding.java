package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The views of the duplicate-file list, one final field each.
 */
public abstract class ActivityDuplicateFileBinding extends ViewDataBinding {
    public final TextView a;
    public final ImageView b;
    public final StkRecycleView c;
    public final TextView d;
    public final StkTextView e;

    public ActivityDuplicateFileBinding(DataBindingComponent _bindingComponent, View _root,
        TextView a, ImageView b, StkRecycleView c, TextView d, StkTextView e) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

}
