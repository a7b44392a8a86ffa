/*
 * Keeps the file info popup's views as final fields: a type icon and text labels for name, type,
 * size, space, count, date and path.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the file info popup, one final field each.
 */
public abstract class PopupInfoStyleBinding extends ViewDataBinding {
    /**
     * typeIcon is the only ImageView; every other field is a TextView.
     */
    public final ImageView typeIcon;
    public final TextView countText;
    public final TextView dateText;
    public final TextView typeText;
    public final TextView nameText;
    public final TextView sizeText;
    public final TextView spaceText;
    public final TextView pathText;

    public PopupInfoStyleBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView typeIcon, TextView countText, TextView dateText, TextView typeText, TextView nameText,
        TextView sizeText, TextView spaceText, TextView pathText) {
        // Count 0: no observable fields are tracked, so each label shows whatever screen code last
        // set.
        super((Object) _bindingComponent, _root, 0);
        this.typeIcon = typeIcon;
        this.countText = countText;
        this.dateText = dateText;
        this.typeText = typeText;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.spaceText = spaceText;
        this.pathText = pathText;
    }

}
