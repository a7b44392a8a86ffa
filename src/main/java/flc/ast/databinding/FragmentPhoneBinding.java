/*
 * Abstract binding for the phone fragment layout that exposes four views as final fields, each
 * assigned once in the constructor from the values the subclass passes in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class FragmentPhoneBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final ImageView ivContact;
    public final ImageView ivFeedBack;

    public FragmentPhoneBinding(DataBindingComponent _bindingComponent, View _root,
        StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivContact, ImageView ivFeedBack) {
        // The 0 tells ViewDataBinding that this layout watches no observable fields, which is why
        // the subclass can return false from onFieldChange.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivContact = ivContact;
        this.ivFeedBack = ivFeedBack;
    }

}
