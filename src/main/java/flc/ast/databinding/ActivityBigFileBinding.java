package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The views of the big-file list, one final field each.
 */
public abstract class ActivityBigFileBinding extends ViewDataBinding {
    public final TextView emptyLayout;
    public final ImageView b;
    public final StkRecycleView rvBigFile;
    public final TextView d;
    public final StkTextView e;

    public ActivityBigFileBinding(DataBindingComponent _bindingComponent, View _root,
        TextView emptyLayout, ImageView b, StkRecycleView rvBigFile, TextView d, StkTextView e) {
        super((Object) _bindingComponent, _root, 0);
        this.emptyLayout = emptyLayout;
        this.b = b;
        this.rvBigFile = rvBigFile;
        this.d = d;
        this.e = e;
    }

}
