/*
 * Abstract binding for the create-folder popup that exposes an edit text, two buttons and a title
 * as final fields, with 0 observable fields passed up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public abstract class PopupCreateFolderStyleBinding extends ViewDataBinding {
    public final StkEditText nameEdit;
    public final StkTextView cancelView;
    public final StkTextView confirmView;
    public final TextView titleText;

    public PopupCreateFolderStyleBinding(DataBindingComponent _bindingComponent, View _root,
        StkEditText nameEdit, StkTextView cancelView, StkTextView confirmView, TextView titleText) {
        super((Object) _bindingComponent, _root, 0);
        this.nameEdit = nameEdit;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.titleText = titleText;
    }

}
