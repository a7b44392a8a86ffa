/*
 * Runs when a MyScanActivity's permission request is granted. It hides the permission prompt,
 * calls loadData for the album, and then shows the picture selection dialog. These three steps
 * happen in that order, inside this one grant callback.
 */
package flc.ast.activity;

import android.view.View;

import stark.common.basic.utils.StkPermissionHelper;

public final class MyScanGrantedCallback extends StkPermissionHelper.ACallback {
    public final MyScanActivity activity;

    public MyScanGrantedCallback(MyScanActivity myScanActivity) {
        this.activity = myScanActivity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        MyScanActivity myScanActivity = this.activity;
        myScanActivity.mDataBinding.permissionLayout.setVisibility(View.GONE);
        MyScanActivity.loadData(myScanActivity);
        MyScanActivity.getSelPictureDialog(myScanActivity).show();
    }
}
