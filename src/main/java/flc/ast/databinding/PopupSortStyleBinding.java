package flc.ast.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Exposes sortGroup, ascText and descText as final fields set once in the constructor.
 */
public abstract class PopupSortStyleBinding extends ViewDataBinding {
    public final RadioGroup sortGroup;
    public final StkTextView ascText;
    public final StkTextView descText;

    public PopupSortStyleBinding(DataBindingComponent _bindingComponent, View _root,
        RadioGroup sortGroup, StkTextView ascText, StkTextView descText) {
        // Zero local fields: nothing on this binding is observed for changes.
        super((Object) _bindingComponent, _root, 0);
        this.sortGroup = sortGroup;
        this.ascText = ascText;
        this.descText = descText;
    }

}
