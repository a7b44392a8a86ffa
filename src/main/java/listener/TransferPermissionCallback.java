/*
 * The first link of a two-step permission chain. Once the first permission is granted, it asks for
 * manage-external-storage access with the delete_info_desc explanation. It hands the next step to
 * a FileAnalysisCallback.
 */
package listener;

import flc.ast.R;
import flc.ast.fragment.TransferFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class TransferPermissionCallback extends StkPermissionHelper.ACallback {
    public final TransferFragment fragment;

    public TransferPermissionCallback(TransferFragment transferFragment) {
        this.fragment = transferFragment;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(this.fragment.getString(R.string.delete_info_desc)).callback(new FileAnalysisCallback(this)).request();
    }
}
