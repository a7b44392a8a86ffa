/*
 * Binds the big-file screen's layout to five views, found once through a static id-to-slot table,
 * and tracks a pending rebind with one dirty flag. With no variables or observed fields, each
 * rebind only clears that flag.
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

public class ActivityBigFileBindingImpl extends ActivityBigFileBinding {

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

    public ActivityBigFileBindingImpl(DataBindingComponent bindingComponent, View root, TextView emptyLayout,
            ImageView ivSelect, StkRecycleView rvBigFile, TextView ivBack, StkTextView tvDelete) {
        super(bindingComponent, root, emptyLayout, ivSelect, rvBigFile, ivBack, tvDelete);
    }

    public ActivityBigFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indexes 0 to 5, so the five mapped ids at 1 to 5 fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityBigFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter names differ from the mapped ids: slot 3 (tvEmpty) is passed as
        // emptyLayout and slot 4 (rvFileList) as rvBigFile. The array index, not the name, decides
        // which view lands where.
        this(bindingComponent, root, (TextView) bindings[3], (ImageView) bindings[2],
                (StkRecycleView) bindings[4], (TextView) bindings[1], (StkTextView) bindings[5]);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs; without it, hasPendingBindings
        // would report false until something else invalidates the binding.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
