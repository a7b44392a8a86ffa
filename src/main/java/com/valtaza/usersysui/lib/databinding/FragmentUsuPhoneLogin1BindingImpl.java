/*
 * Binds a layout with phone and code inputs, an agree checkbox and a submit view. mapBindings
 * gathers the seven ids in phoneLoginIdIndex into an eight-slot array, and the private constructor
 * casts each slot to the widget type the superclass expects. setRootTag and then invalidateAll tie
 * the binding to the root and schedule a bind. There are no variables or observable fields, so the
 * single dirty bit only tracks a requested rebind.
 */
package com.valtaza.usersysui.lib.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public class FragmentUsuPhoneLogin1BindingImpl extends FragmentUsuPhoneLogin1Binding  {

    /**
     * Slot numbers pick the constructor arguments: tvHome is slot 1 and becomes the ImageView
     * backImage, and tvSubmit is slot 7 and becomes the Button submitButton.
     */
    public static final SparseIntArray phoneLoginIdIndex = new SparseIntArray();
    static {
        phoneLoginIdIndex.put(R.id.tvHome, 1);
        phoneLoginIdIndex.put(R.id.etPhone, 2);
        phoneLoginIdIndex.put(R.id.etCode, 3);
        phoneLoginIdIndex.put(R.id.tvLoginPrivacy, 4);
        phoneLoginIdIndex.put(R.id.cbLoginAgree, 5);
        phoneLoginIdIndex.put(R.id.tvLoginMethod, 6);
        phoneLoginIdIndex.put(R.id.tvSubmit, 7);
    }

    public FragmentUsuPhoneLogin1BindingImpl(DataBindingComponent bindingComponent, View root, CheckBox agreeBox,
            EditText codeEdit, StkEditText phoneEdit, ImageView backImage, Button submitButton,
            StkTextView privacyText, TextView methodText) {
        super(bindingComponent, root, agreeBox, codeEdit, phoneEdit, backImage, submitButton, privacyText,
                methodText);
    }

    public FragmentUsuPhoneLogin1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 covers slots 0 to 7, so raising a slot in the index means raising this size too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, phoneLoginIdIndex));
    }

    private FragmentUsuPhoneLogin1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order (5, 3, 2, 1, 7, 4, 6). If a widget
        // in the layout has a different type from its cast, construction fails here with a
        // ClassCastException.
        this(bindingComponent, root, (CheckBox) bindings[5], (EditText) bindings[3], (StkEditText) bindings[2],
                (ImageView) bindings[1], (Button) bindings[7], (StkTextView) bindings[4],
                (TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                phoneLoginDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (phoneLoginDirtyFlags != 0) {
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
            // Nothing is bound, so clearing the flag is the whole pass.
            phoneLoginDirtyFlags = 0;
        }
    }
    // dirty flag
    public long phoneLoginDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
