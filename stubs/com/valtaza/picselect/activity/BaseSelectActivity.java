// Stand-in for the maker's picture picker (com.valtaza.picselect, not served): the picker's base
// screen; the app picks its media itself, so only the member it calls stands.
package com.valtaza.picselect.activity;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSelectActivity extends AppCompatActivity {
    protected Dialog mLoadingDialog;

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
