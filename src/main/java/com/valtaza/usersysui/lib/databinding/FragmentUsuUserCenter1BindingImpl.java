/*
 * Binds a fragment layout whose views are listed in userCenterIdIndex and which includes
 * layout_usu_vip_back_bar as a nested binding. mapBindings fills a 17-slot array from
 * userCenterIdIndex and sIncludes, and the private constructor casts the slots. Invalidation,
 * pending checks, the lifecycle owner and execution are all passed on to the nested binding. There
 * are two dirty bits: 0x1 for a change reported by the nested binding and 0x2 for a full
 * invalidation.
 */
package com.valtaza.usersysui.lib.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

public class FragmentUsuUserCenter1BindingImpl extends FragmentUsuUserCenter1Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray userCenterIdIndex;
    static {
        // Sized to match the 17-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The view in slot 1 holds the included back bar layout, whose own binding goes into slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_usu_vip_back_bar"},
            new int[] {2},
            new int[] {R.layout.layout_usu_vip_back_bar});
        userCenterIdIndex = new SparseIntArray();
        // Ids take slots 3 to 16, because slots 1 and 2 belong to the include above.
        userCenterIdIndex.put(R.id.llUserAccount, 3);
        userCenterIdIndex.put(R.id.ivUserHead, 4);
        userCenterIdIndex.put(R.id.llUserDelete, 5);
        userCenterIdIndex.put(R.id.tvUserExpire, 6);
        userCenterIdIndex.put(R.id.llUserPrivacy, 7);
        userCenterIdIndex.put(R.id.tvUserAgree, 8);
        userCenterIdIndex.put(R.id.tvUserDesc, 9);
        userCenterIdIndex.put(R.id.llUserVip, 10);
        userCenterIdIndex.put(R.id.tvUserPrivacy, 11);
        userCenterIdIndex.put(R.id.llUserLogin, 12);
        userCenterIdIndex.put(R.id.llUserAgree, 13);
        userCenterIdIndex.put(R.id.tvSubmit, 14);
        userCenterIdIndex.put(R.id.llUserTop, 15);
        userCenterIdIndex.put(R.id.tvUserVip, 16);
    }

    public FragmentUsuUserCenter1BindingImpl(DataBindingComponent bindingComponent, View root,
            StkLinearLayout loginLayout, LayoutUsuVipBackBarBinding backBar, RoundImageView headIcon,
            LinearLayout topContainer, StkLinearLayout agreeLayout, StkLinearLayout privacyLayout,
            StkLinearLayout vipLayout, StkTextView userIdText, StkTextView vipText, TextView agreeText,
            TextView privacyText, TextView descText, TextView expireText, StkLinearLayout delLayout) {
        super(bindingComponent, root, loginLayout, backBar, headIcon, topContainer, agreeLayout, privacyLayout,
                vipLayout, userIdText, vipText, agreeText, privacyText, descText, expireText, delLayout);
    }

    public FragmentUsuUserCenter1BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, userCenterIdIndex));
    }

    private FragmentUsuUserCenter1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the included binding and is passed as the backBar argument; for example,
        // llUserLogin in slot 12 becomes loginLayout and tvSubmit in slot 14 becomes userIdText.
        this(bindingComponent, root, (StkLinearLayout) bindings[12], (LayoutUsuVipBackBarBinding) bindings[2],
                (RoundImageView) bindings[4], (LinearLayout) bindings[15], (StkLinearLayout) bindings[13],
                (StkLinearLayout) bindings[7], (StkLinearLayout) bindings[10], (StkTextView) bindings[14],
                (StkTextView) bindings[16], (TextView) bindings[8], (TextView) bindings[11],
                (TextView) bindings[9], (TextView) bindings[6], (StkLinearLayout) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so a pending 0x1 from the nested binding is replaced
                // by 0x2; both count as dirty.
                userCenterDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so it is rebound on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (userCenterDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags can be clear while the nested binding still has work, so both are checked.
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutUsuVipBackBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutUsuVipBackBarBinding Toolbar, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps any pending 0x2, and returning true asks for a rebind.
                    userCenterDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            userCenterDirtyFlags = 0;
        }
        // Own flags are cleared first, and then the nested binding's pending work runs.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long userCenterDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
