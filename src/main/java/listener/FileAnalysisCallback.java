/*
 * The last step of the transfer permission chain. Once manage-external-storage access is granted,
 * it opens the file analysis screen through the fragment held by the TransferPermissionCallback
 * that created it.
 */
package listener;

import flc.ast.activity.FileAnalysisActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class FileAnalysisCallback extends StkPermissionHelper.ACallback {
    public final TransferPermissionCallback transferCallback;

    public FileAnalysisCallback(TransferPermissionCallback transferPermissionCallback) {
        this.transferCallback = transferPermissionCallback;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        this.transferCallback.fragment.startActivity(FileAnalysisActivity.class);
    }
}
