/*
 * Abstract binding that stores the dialog's cancel, content and OK views, passed in by its
 * concrete subclass, in public final fields.
 */
package com.valtaza.usersysui.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * The views of the terms and privacy dialog, one final field each.
 */
public abstract class DialogUsuTermPrivacyTipBinding extends ViewDataBinding {
    public final StkTextView cancelView;
    public final TextView contentView;
    public final StkTextView okView;

    public DialogUsuTermPrivacyTipBinding(DataBindingComponent _bindingComponent, View _root,
        StkTextView cancelView, TextView contentView, StkTextView okView) {
        // The cast to Object selects the ViewDataBinding constructor that takes an Object
        // component; 0 is the number of observable local fields the binding tracks, none for this
        // dialog.
        super((Object) _bindingComponent, _root, 0);
        this.cancelView = cancelView;
        this.contentView = contentView;
        this.okView = okView;
    }

}
