/*
 * Abstract binding of the user centre page. The constructor stores fourteen views in public final
 * fields; among them is the included back bar, held as its own LayoutUsuVipBackBarBinding. As its
 * last step the constructor registers that bar as a contained binding of this one.
 */
package com.valtaza.usersysui.lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * The views of the user centre page, one final field each; toolbar is the included back bar.
 */
public abstract class FragmentUsuUserCenter1Binding extends ViewDataBinding {
    public final StkLinearLayout loginLayout;
    /**
     * A nested binding rather than a view, linked to this binding at the end of the constructor.
     */
    public final LayoutUsuVipBackBarBinding toolbar;
    public final RoundImageView headIcon;
    public final LinearLayout topContainer;
    public final StkLinearLayout agreeLayout;
    public final StkLinearLayout privacyLayout;
    public final StkLinearLayout vipLayout;
    public final StkTextView userIdText;
    public final StkTextView vipText;
    public final TextView agreeText;
    public final TextView privacyText;
    public final TextView descText;
    public final TextView expireText;
    public final StkLinearLayout delLayout;

    public FragmentUsuUserCenter1Binding(DataBindingComponent _bindingComponent, View _root,
        StkLinearLayout loginLayout, LayoutUsuVipBackBarBinding toolbar, RoundImageView headIcon,
        LinearLayout topContainer, StkLinearLayout agreeLayout, StkLinearLayout privacyLayout,
        StkLinearLayout vipLayout, StkTextView userIdText, StkTextView vipText, TextView agreeText,
        TextView privacyText, TextView descText, TextView expireText, StkLinearLayout delLayout) {
        // Passes 1 as the observable local field count, where the dialog, login and back bar
        // bindings pass 0.
        super((Object) _bindingComponent, _root, 1);
        this.loginLayout = loginLayout;
        this.toolbar = toolbar;
        this.headIcon = headIcon;
        this.topContainer = topContainer;
        this.agreeLayout = agreeLayout;
        this.privacyLayout = privacyLayout;
        this.vipLayout = vipLayout;
        this.userIdText = userIdText;
        this.vipText = vipText;
        this.agreeText = agreeText;
        this.privacyText = privacyText;
        this.descText = descText;
        this.expireText = expireText;
        this.delLayout = delLayout;
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is
        // forwarded to this binding; it reads the field, so it must come after the toolbar is
        // assigned.
        setContainedBinding(this.toolbar);
    }

}
