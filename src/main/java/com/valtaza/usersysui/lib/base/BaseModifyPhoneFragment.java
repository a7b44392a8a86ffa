package com.valtaza.usersysui.lib.base;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

/**
 * Changes the account's phone number. Sign-in is a service that is not rebuilt here: the page is
 * left to a subclass. dismissDialog closes the wait dialog of a request.
 */
public abstract class BaseModifyPhoneFragment extends Fragment {
    protected Dialog mLoadingDialog;

    public void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
