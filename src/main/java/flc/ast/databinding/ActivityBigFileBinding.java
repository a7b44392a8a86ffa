/*
 * Keeps the big-file screen's views as final fields set in the constructor: the file list, a
 * select toggle, a delete button, a back control and an empty-state label.
 */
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
    /**
     * This is a TextView rather than a layout group, so the empty state is a single label.
     */
    public final TextView emptyLayout;
    public final ImageView ivSelect;
    public final StkRecycleView rvBigFile;
    public final TextView ivBack;
    public final StkTextView tvDelete;

    public ActivityBigFileBinding(DataBindingComponent _bindingComponent, View _root,
        TextView emptyLayout, ImageView ivSelect, StkRecycleView rvBigFile, TextView ivBack, StkTextView tvDelete) {
        // The 0 passed up means this binding tracks no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.emptyLayout = emptyLayout;
        this.ivSelect = ivSelect;
        this.rvBigFile = rvBigFile;
        this.ivBack = ivBack;
        this.tvDelete = tvDelete;
    }

}
