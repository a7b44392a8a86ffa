/*
 * Abstract VIP page base that holds the wait dialog, the product list adapter and a main-thread
 * handler. Static accessors expose the adapter and a full list refresh, so code outside a subclass
 * can drive the list.
 */
package com.valtaza.usersysui.lib.vip;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * VIP centre page. Purchase is a billing service that is not rebuilt here: the page is left to a
 * subclass. The statics let app.util.misc.ListenerAdapter fill the product list.
 */
public abstract class BaseVipCenterFragment extends Fragment {
    protected Dialog mLoadingDialog;
    protected BaseQuickAdapter mListAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Closes the wait dialog after delayMillis.
     */
    public void dismissDialog(long delayMillis) {
        // The runnable reads the field when it runs, so it closes whatever dialog is set at that
        // moment; a delay of 0 still waits for the current main-thread message to finish.
        mHandler.postDelayed(() -> {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }, delayMillis);
    }

    public static BaseQuickAdapter getListAdapter(BaseVipCenterFragment fragment) {
        return fragment.mListAdapter;
    }

    public static void refreshSelection(BaseVipCenterFragment fragment) {
        // Redraws every row; mListAdapter must already be set, because the call goes straight
        // through it.
        fragment.mListAdapter.notifyDataSetChanged();
    }
}
