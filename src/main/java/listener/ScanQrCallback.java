/*
 * A permission callback that launches the QR scan screen for a result once the permission is
 * granted. The result comes back to the phone fragment under request code 1101.
 */
package listener;

import android.content.Intent;

import flc.ast.activity.ScanQrActivity;
import flc.ast.fragment.PhoneFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class ScanQrCallback extends StkPermissionHelper.ACallback {
    public final PhoneFragment fragment;

    public ScanQrCallback(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        PhoneFragment phoneFragment = this.fragment;
        phoneFragment.startActivityForResult(new Intent(phoneFragment.mContext, ScanQrActivity.class), 1101);
    }
}
