/*
 * Abstract binding of the back bar that holds no view fields; it only passes the root and zero
 * observable fields to ViewDataBinding.
 */
package com.valtaza.usersysui.lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The back bar included by the user and VIP centre pages; no view of it is read.
 */
public abstract class LayoutUsuVipBackBarBinding extends ViewDataBinding {

    public LayoutUsuVipBackBarBinding(DataBindingComponent _bindingComponent, View _root) {
        super((Object) _bindingComponent, _root, 0);
    }

}
