/*
 * A permission callback that opens the all-folder screen from the transfer fragment it was built
 * with, once the permission is granted.
 */
package listener;

import flc.ast.activity.AllFolderActivity;
import flc.ast.fragment.TransferFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class AllFolderCallback extends StkPermissionHelper.ACallback {
    public final TransferFragment fragment;

    public AllFolderCallback(TransferFragment transferFragment) {
        this.fragment = transferFragment;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        this.fragment.startActivity(AllFolderActivity.class);
    }
}
