/*
 * Binds a dialog layout with title, content, cancel and OK views. mapBindings places each view
 * whose id is in termPrivacyIdIndex into a five-slot array, and the private constructor casts
 * those slots to the superclass's view fields. The layout has no variables, so its one dirty bit
 * only records that a rebind was requested, and executeBindings just clears it.
 */
package com.valtaza.usersysui.lib.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class DialogUsuTermPrivacyTipBindingImpl extends DialogUsuTermPrivacyTipBinding  {

    /**
     * Keys are view ids and values are slots in the bindings array, and they must agree with the
     * casts below; for example, tvContent goes to slot 2 and is cast to the TextView contentView.
     */
    public static final SparseIntArray termPrivacyIdIndex = new SparseIntArray();
    static {
        termPrivacyIdIndex.put(R.id.tvTitle, 1);
        termPrivacyIdIndex.put(R.id.tvContent, 2);
        termPrivacyIdIndex.put(R.id.tvUsuCancel, 3);
        termPrivacyIdIndex.put(R.id.tvUsuOk, 4);
    }

    public DialogUsuTermPrivacyTipBindingImpl(DataBindingComponent bindingComponent, View root,
            StkTextView cancelView, TextView contentView, StkTextView okView) {
        super(bindingComponent, root, cancelView, contentView, okView);
    }

    public DialogUsuTermPrivacyTipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size, one above the largest slot 4; null means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, termPrivacyIdIndex));
    }

    private DialogUsuTermPrivacyTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (StkTextView) bindings[3], (TextView) bindings[2],
                (StkTextView) bindings[4]);
        setRootTag(root);
        // Marks the binding dirty so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                termPrivacyDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until executeBindings clears the flag.
            if (termPrivacyDirtyFlags != 0) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            termPrivacyDirtyFlags = 0;
        }
    }
    // dirty flag
    public long termPrivacyDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
