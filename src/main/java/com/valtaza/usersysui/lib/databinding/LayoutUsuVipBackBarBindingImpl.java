/*
 * Concrete back bar binding. The constructor tags the root and marks the binding dirty. With
 * nothing to bind, executeBindings only clears that mark, and hasPendingBindings reports whether
 * it is still set.
 */
package com.valtaza.usersysui.lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables; it only tracks whether a rebind is pending.
 */
public class LayoutUsuVipBackBarBindingImpl extends LayoutUsuVipBackBarBinding {

    /**
     * Bit 0x1 marks a pending rebind; hasPendingBindings only checks for nonzero.
     */
    public long mDirtyFlags;

    public LayoutUsuVipBackBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Stores this binding on the root view, so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings and hasPendingBindings use, so the
            // flag is never read half-updated.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
