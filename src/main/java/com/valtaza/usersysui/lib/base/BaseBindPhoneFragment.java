/*
 * Abstract page base that holds the wait dialog of a pending request, which subclasses set and
 * dismissDialog closes.
 */
package com.valtaza.usersysui.lib.base;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

/**
 * Binds a phone number to the signed-in account. Sign-in is a service that is not rebuilt here:
 * the page is left to a subclass. dismissDialog closes the wait dialog of a request.
 */
public abstract class BaseBindPhoneFragment extends Fragment {
    protected Dialog mLoadingDialog;

    public void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // Cleared after dismissing, so a second call does nothing until a new dialog is set.
            mLoadingDialog = null;
        }
    }
}
