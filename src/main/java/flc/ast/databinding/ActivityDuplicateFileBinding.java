/*
 * Keeps the duplicate-file screen's views as final fields set once in the constructor, in the same
 * shape as the big-file binding: list, select toggle, delete button, back control and empty label.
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
 * The views of the duplicate-file list, one final field each.
 */
public abstract class ActivityDuplicateFileBinding extends ViewDataBinding {
    public final TextView tvEmpty;
    public final ImageView ivSelect;
    public final StkRecycleView rvFileList;
    /**
     * ivBack is a TextView here too, despite its prefix.
     */
    public final TextView ivBack;
    public final StkTextView tvDelete;

    public ActivityDuplicateFileBinding(DataBindingComponent _bindingComponent, View _root,
        TextView tvEmpty, ImageView ivSelect, StkRecycleView rvFileList, TextView ivBack, StkTextView tvDelete) {
        // Local field count 0: nothing observable is watched, so every shown value is set by
        // screen code.
        super((Object) _bindingComponent, _root, 0);
        this.tvEmpty = tvEmpty;
        this.ivSelect = ivSelect;
        this.rvFileList = rvFileList;
        this.ivBack = ivBack;
        this.tvDelete = tvDelete;
    }

}
