/*
 * Declares the empty-view binding, which exposes its single container layout.
 */
package com.valtaza.lanvibex.lib.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The empty view included by the exported apps page.
 */
public abstract class LayoutAeNoDataBinding extends ViewDataBinding {
    public final LinearLayout noDataContainer;

    public LayoutAeNoDataBinding(DataBindingComponent _bindingComponent, View _root,
        LinearLayout noDataContainer) {
        // 0 observable fields, since the layout binds no data.
        super((Object) _bindingComponent, _root, 0);
        this.noDataContainer = noDataContainer;
    }

}
