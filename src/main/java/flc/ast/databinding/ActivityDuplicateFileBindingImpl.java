/*
 * Binds the duplicate-file screen's layout. Five ids are mapped to slots 1 to 5, the views are
 * fetched once and cast to the parent's field types, and a dirty flag records whether a rebind is
 * pending. Nothing is bound to data, so executeBindings only resets the flag.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityDuplicateFileBindingImpl extends ActivityDuplicateFileBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // Maps view ids to their binding indexes
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivSelect, 2);
        sViewsWithIds.put(R.id.tvEmpty, 3);
        sViewsWithIds.put(R.id.rvFileList, 4);
        sViewsWithIds.put(R.id.tvDelete, 5);
    }

    public ActivityDuplicateFileBindingImpl(DataBindingComponent bindingComponent, View root, TextView tvEmpty,
            ImageView ivSelect, StkRecycleView rvFileList, TextView ivBack, StkTextView tvDelete) {
        super(bindingComponent, root, tvEmpty, ivSelect, rvFileList, ivBack, tvDelete);
    }

    public ActivityDuplicateFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityDuplicateFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot order: slot 3 comes first
        // and slot 1 fourth.
        this(bindingComponent, root, (TextView) bindings[3], (ImageView) bindings[2],
                (StkRecycleView) bindings[4], (TextView) bindings[1], (StkTextView) bindings[5]);
        // Tags the root with this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports success for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending; 0x1 is the only flag this class sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
