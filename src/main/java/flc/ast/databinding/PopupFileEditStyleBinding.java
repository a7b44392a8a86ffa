package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PopupFileEditStyleBinding extends ViewDataBinding {
    public final TextView firstText;
    public final View divider;
    public final TextView secondText;

    /**
     * divider comes after both texts in the argument list, though it is declared between them.
     */
    public PopupFileEditStyleBinding(DataBindingComponent _bindingComponent, View _root,
        TextView firstText, TextView secondText, View divider) {
        super((Object) _bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
    }

}
