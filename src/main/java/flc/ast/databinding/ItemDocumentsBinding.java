/*
 * A document item binding with no fields; its constructor passes component, root and local field
 * count unchanged to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A document item; no view of it is read, so no field is kept.
 */
public abstract class ItemDocumentsBinding extends ViewDataBinding {

    public ItemDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
