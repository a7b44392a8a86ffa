package flc.ast.activity;

import flc.ast.databinding.ActivityMyScanBinding;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * After permission is granted, it hides the permission layout, loads the data, then opens the
 * picture selection dialog.
 */
public final class MyScanGrantedCallback extends StkPermissionHelper.ACallback {
    public final MyScanActivity activity;

    public MyScanGrantedCallback(MyScanActivity myScanActivity) {
        this.activity = myScanActivity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        MyScanActivity myScanActivity = this.activity;
        ((ActivityMyScanBinding) myScanActivity.mDataBinding).permissionLayout.setVisibility(8);
        MyScanActivity.loadData(myScanActivity);
        MyScanActivity.getSelPictureDialog(myScanActivity).show();
    }
}
