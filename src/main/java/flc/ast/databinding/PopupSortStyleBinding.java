/*
 * Abstract binding for the sort popup that holds a radio group and cancel and confirm text views.
 * It registers 0 observable fields with ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Exposes sortGroup, cancelText and confirmText as final fields set once in the constructor.
 */
public abstract class PopupSortStyleBinding extends ViewDataBinding {
    public final RadioGroup sortGroup;
    public final StkTextView cancelText;
    public final StkTextView confirmText;

    public PopupSortStyleBinding(DataBindingComponent _bindingComponent, View _root,
        RadioGroup sortGroup, StkTextView cancelText, StkTextView confirmText) {
        // Passing 0 means no observable fields are tracked, so a subclass has no field changes to
        // react to.
        super((Object) _bindingComponent, _root, 0);
        this.sortGroup = sortGroup;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

}
