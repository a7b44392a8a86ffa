/*
 * Once the requested permissions are granted, starts the file server service for the activity,
 * passing a FolderCreateListener built around this callback with argument 21.
 */
package flc.ast.activity;

import com.valtaza.fileserver.lib.StkFileServerService;

import listener.FolderCreateListener;

import stark.common.basic.utils.StkPermissionHelper;

public final class TransferPcPermissionCallback extends StkPermissionHelper.ACallback {
  public final TransferPcActivity activity;

  public TransferPcPermissionCallback(TransferPcActivity transferPcActivity) {
    this.activity = transferPcActivity;
  }

  @Override
  public final void onGranted() {
    FolderCreateListener folderCreateListener = new FolderCreateListener(this, 21);
    StkFileServerService.start(this.activity, null, folderCreateListener);
  }
}
