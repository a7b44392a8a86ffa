/*
 * Binds the empty-view layout by finding its one container view. As a binding with nothing to
 * evaluate, it only sets a pending flag in invalidateAll and clears it in executeBindings.
 */
package com.valtaza.lanvibex.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding with no variables; it only tracks whether a rebind is pending.
 */
public class LayoutAeNoDataBindingImpl extends LayoutAeNoDataBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.noDataContainer, 1);
    }

    /**
     * Nonzero means a rebind is pending; it is read and written only under the lock on this.
     */
    public long mDirtyFlags;

    public LayoutAeNoDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and noDataContainer at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutAeNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1]);
        setRootTag(root);
        // Marks the binding dirty at once; when it is included, the request goes through its
        // containing binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled, though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag; there is nothing to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
