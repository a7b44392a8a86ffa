/*
 * Declares the exported page binding with its list and the binding of the included empty view.
 */
package com.valtaza.lanvibex.lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the exported apps page, one final field each; noData is the included empty view.
 */
public abstract class FragmentAeExportedBinding extends ViewDataBinding {
    public final LayoutAeNoDataBinding noData;
    public final RecyclerView rvExported;

    public FragmentAeExportedBinding(DataBindingComponent _bindingComponent, View _root,
        LayoutAeNoDataBinding noData, RecyclerView rvExported) {
        super((Object) _bindingComponent, _root, 1);
        this.noData = noData;
        this.rvExported = rvExported;
        // Makes noData a child of this binding, so its rebind requests are carried out through
        // this binding rather than on their own.
        setContainedBinding(this.noData);
    }

}
