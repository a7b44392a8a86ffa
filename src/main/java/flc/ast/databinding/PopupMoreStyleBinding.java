/*
 * Abstract binding for the more-actions popup that exposes two action text views as final fields
 * and watches 0 observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PopupMoreStyleBinding extends ViewDataBinding {
    public final TextView firstActionView;
    public final TextView secondActionView;

    public PopupMoreStyleBinding(DataBindingComponent _bindingComponent, View _root,
        TextView firstActionView, TextView secondActionView) {
        super((Object) _bindingComponent, _root, 0);
        this.firstActionView = firstActionView;
        this.secondActionView = secondActionView;
    }

}
