package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PopupFileEditStyleBinding extends ViewDataBinding {
    public final TextView deleteView;
    public final View deleteDivider;
    public final TextView infoView;

    /**
     * deleteDivider comes after both texts in the argument list, though it is declared between
     * them.
     */
    public PopupFileEditStyleBinding(DataBindingComponent _bindingComponent, View _root,
        TextView deleteView, TextView infoView, View deleteDivider) {
        super((Object) _bindingComponent, _root, 0);
        this.deleteView = deleteView;
        this.infoView = infoView;
        this.deleteDivider = deleteDivider;
    }

}
