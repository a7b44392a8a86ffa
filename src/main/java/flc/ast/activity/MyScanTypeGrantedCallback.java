/*
 * Runs when a MyScanActivity's permission request is granted. It hides the permission prompt,
 * shows the scan type held in the static MyScanActivity.ScanType, and then calls loadData.
 */
package flc.ast.activity;

import android.view.View;

import stark.common.basic.utils.StkPermissionHelper;

public final class MyScanTypeGrantedCallback extends StkPermissionHelper.ACallback {
    public final MyScanActivity activity;

    public MyScanTypeGrantedCallback(MyScanActivity myScanActivity) {
        this.activity = myScanActivity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        MyScanActivity myScanActivity = this.activity;
        myScanActivity.mDataBinding.permissionLayout.setVisibility(View.GONE);
        // ScanType is static, so the type shown is whatever value was last stored there.
        MyScanActivity.showScanType(myScanActivity, MyScanActivity.ScanType);
        MyScanActivity.loadData(myScanActivity);
    }
}
