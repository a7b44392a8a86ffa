/*
 * Abstract binding for a document list item that exposes only its root LinearLayout, as layout,
 * and passes 0 observable fields up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvDocStyleBinding extends ViewDataBinding {
    public final LinearLayout layout;

    public ItemRvDocStyleBinding(DataBindingComponent _bindingComponent, View _root,
        LinearLayout layout) {
        super((Object) _bindingComponent, _root, 0);
        this.layout = layout;
    }

}
