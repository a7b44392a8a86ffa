package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

/**
 * Exposes nameEdit, both StkTextViews and titleText as final fields assigned once.
 */
public abstract class PopupCreateFolderStyleBinding extends ViewDataBinding {
    public final StkEditText nameEdit;
    public final StkTextView positiveText;
    public final StkTextView negativeText;
    public final TextView titleText;

    public PopupCreateFolderStyleBinding(DataBindingComponent _bindingComponent, View _root,
        StkEditText nameEdit, StkTextView positiveText, StkTextView negativeText, TextView titleText) {
        // Zero local fields, so no observable value on this binding is tracked.
        super((Object) _bindingComponent, _root, 0);
        this.nameEdit = nameEdit;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.titleText = titleText;
    }

}
