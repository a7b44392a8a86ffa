/*
 * Abstract binding of the VIP centre page. The constructor stores fourteen views in public final
 * fields: the pay controls, the benefit and price RecyclerViews, the text views and the included
 * back bar. It then ties the bar to this binding as a contained binding.
 */
package com.valtaza.usersysui.lib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * The views of the VIP centre page, one final field each; toolbar is the included back bar.
 */
public abstract class FragmentUsuVipCenter1Binding extends ViewDataBinding {
    public final Button payButton;
    public final CheckBox agreeBox;
    public final CheckBox renewBox;
    public final StkLinearLayout agreeLayout;
    public final StkLinearLayout infoLayout;
    /**
     * A nested binding rather than a view, linked to this binding at the end of the constructor.
     */
    public final LayoutUsuVipBackBarBinding toolbar;
    public final LinearLayout topLayout;
    public final LinearLayout benefitLayout;
    public final RecyclerView benefitList;
    public final RecyclerView priceList;
    public final TextView descText;
    public final TextView expireText;
    public final TextView payText;
    public final TextView tipText;

    public FragmentUsuVipCenter1Binding(DataBindingComponent _bindingComponent, View _root,
        Button payButton, CheckBox agreeBox, CheckBox renewBox, StkLinearLayout agreeLayout,
        StkLinearLayout infoLayout, LayoutUsuVipBackBarBinding toolbar, LinearLayout topLayout,
        LinearLayout benefitLayout, RecyclerView benefitList, RecyclerView priceList, TextView descText,
        TextView expireText, TextView payText, TextView tipText) {
        // Passes 1 as the observable local field count, the same as the user centre binding that
        // also includes the back bar.
        super((Object) _bindingComponent, _root, 1);
        this.payButton = payButton;
        this.agreeBox = agreeBox;
        this.renewBox = renewBox;
        this.agreeLayout = agreeLayout;
        this.infoLayout = infoLayout;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.benefitLayout = benefitLayout;
        this.benefitList = benefitList;
        this.priceList = priceList;
        this.descText = descText;
        this.expireText = expireText;
        this.payText = payText;
        this.tipText = tipText;
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is
        // forwarded here; it must run after the toolbar field is assigned.
        setContainedBinding(this.toolbar);
    }

}
