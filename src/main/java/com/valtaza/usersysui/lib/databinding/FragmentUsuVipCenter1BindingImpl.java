/*
 * Binds a layout with VIP price and benefit lists, agree and renew checkboxes and a pay button.
 * Its root includes layout_usu_vip_back_bar as a nested binding held in toolbar. mapBindings fills
 * a 15-slot array from vipCenterIdIndex and sIncludes, and the private constructor casts the slots
 * to the widget fields. Invalidation, pending checks, the lifecycle owner and execution are
 * forwarded to the nested binding. Two dirty bits separate a change it reports (0x1) from a full
 * invalidation (0x2).
 */
package com.valtaza.usersysui.lib.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkLinearLayout;

public class FragmentUsuVipCenter1BindingImpl extends FragmentUsuVipCenter1Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray vipCenterIdIndex;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Index 0 is the root, which holds the include; its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_usu_vip_back_bar"},
            new int[] {1},
            new int[] {R.layout.layout_usu_vip_back_bar});
        vipCenterIdIndex = new SparseIntArray();
        // Ids take slots 2 to 14, after the root and the include.
        vipCenterIdIndex.put(R.id.tvVipTip, 2);
        vipCenterIdIndex.put(R.id.tvVipPay, 3);
        vipCenterIdIndex.put(R.id.rvVipBenefit, 4);
        vipCenterIdIndex.put(R.id.llVipTop, 5);
        vipCenterIdIndex.put(R.id.llVipAgree, 6);
        vipCenterIdIndex.put(R.id.cbVipAgree, 7);
        vipCenterIdIndex.put(R.id.llVipInfo, 8);
        vipCenterIdIndex.put(R.id.cbVipRenew, 9);
        vipCenterIdIndex.put(R.id.btnVipPay, 10);
        vipCenterIdIndex.put(R.id.tvVipExpire, 11);
        vipCenterIdIndex.put(R.id.tvVipDesc, 12);
        vipCenterIdIndex.put(R.id.llVipBenefit, 13);
        vipCenterIdIndex.put(R.id.rvVipPrice, 14);
    }

    public FragmentUsuVipCenter1BindingImpl(DataBindingComponent bindingComponent, View root, Button payButton,
            CheckBox agreeBox, CheckBox renewBox, StkLinearLayout agreeLayout, StkLinearLayout infoLayout,
            LayoutUsuVipBackBarBinding toolbar, LinearLayout topLayout, LinearLayout benefitLayout,
            RecyclerView benefitList, RecyclerView priceList, TextView descText, TextView expireText,
            TextView payText, TextView tipText) {
        super(bindingComponent, root, payButton, agreeBox, renewBox, agreeLayout, infoLayout, toolbar, topLayout,
                benefitLayout, benefitList, priceList, descText, expireText, payText, tipText);
    }

    public FragmentUsuVipCenter1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is one above the largest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, vipCenterIdIndex));
    }

    private FragmentUsuVipCenter1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: btnVipPay in slot 10 becomes payButton, the
        // include in slot 1 becomes toolbar, and tvVipTip in slot 2 becomes the last argument,
        // tipText.
        this(bindingComponent, root, (Button) bindings[10], (CheckBox) bindings[7], (CheckBox) bindings[9],
                (StkLinearLayout) bindings[6], (StkLinearLayout) bindings[8],
                (LayoutUsuVipBackBarBinding) bindings[1], (LinearLayout) bindings[5],
                (LinearLayout) bindings[13], (RecyclerView) bindings[4], (RecyclerView) bindings[14],
                (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[3],
                (TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is assigned rather than ORed, so a pending toolbar bit is folded into the
                // full invalidation.
                vipCenterDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (vipCenterDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding can have pending work while these flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This is passed on so the nested binding follows the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is watched.
                return onChangeToolbar((LayoutUsuVipBackBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutUsuVipBackBarBinding Toolbar, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 while keeping any 0x2 already pending; returning true tells the
                    // caller a rebind is needed.
                    vipCenterDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            vipCenterDirtyFlags = 0;
        }
        // This runs after the flags are cleared, so the nested binding's pending bindings execute
        // in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long vipCenterDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
