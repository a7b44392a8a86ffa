/*
 * Binds the exported page, whose root includes the empty-view layout: mapBindings inflates slot 1
 * as a LayoutAeNoDataBinding and finds the list in slot 2. Every call that invalidates, checks or
 * runs bindings is passed on to the included binding, so a call on this binding also covers the
 * empty view.
 */
package com.valtaza.lanvibex.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * Binding with no variables; the included empty view keeps its own flags.
 */
public class FragmentAeExportedBindingImpl extends FragmentAeExportedBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes layout_ae_no_data, which takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_ae_no_data"}, new int[] {1},
            new int[] {R.layout.layout_ae_no_data});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 follows the included layout in slot 1, for 3 slots in all.
        sViewsWithIds.put(R.id.rvExported, 2);
    }

    /**
     * Nonzero means this binding's own rebind is pending; it is guarded by the lock on this.
     */
    public long mDirtyFlags;

    public FragmentAeExportedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 must match the IncludedLayouts size: root, included view and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAeExportedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LayoutAeNoDataBinding) bindings[1], (RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the child before asking for a rebind, so a single pass refreshes both.
        noData.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is checked under this lock and the child's outside it, so the two locks
            // are never held at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return noData.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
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
        // Lets the child run its pending bindings through this binding, its container, after this
        // binding's flag is cleared.
        executeBindingsOn(noData);
    }
}
