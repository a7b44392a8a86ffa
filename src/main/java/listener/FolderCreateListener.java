/*
 * Receives the file server's start, failure and stop events and shows them on the PC-transfer
 * screen. When a start attempt ends, the progress overlay is hidden. The server address is then
 * shown or cleared, and the activity's running flag follows the server. Every event reaches the
 * activity through the TransferPcPermissionCallback held as target, so these callbacks need that
 * kind of target.
 */
package listener;

import android.view.View;

import com.blankj.utilcode.util.X_2;
import com.valtaza.fileserver.lib.StkFileServerListener;

import flc.ast.activity.TransferPcActivity;
import flc.ast.activity.TransferPcPermissionCallback;
import flc.ast.databinding.ActivityTransferPcBinding;

/**
 * kind 20: the create-folder listener of AllFolderActivity (target is the activity). kind 21: the
 * file server listener of TransferPcActivity (target is its TransferPcPermissionCallback).
 * receiveTarget is the receive.ReceiveTarget that the address-ping task (TaskRunner 8) reads.
 */
public class FolderCreateListener extends callbacks.FolderCreateListener implements StkFileServerListener {
    public Object receiveTarget;

    public FolderCreateListener(Object target, int kind) {
        super(target);
    }

    /**
     * The target is cast on every call, so a listener built with any other target type throws
     * ClassCastException on the first server event.
     */
    private TransferPcActivity getPcActivity() {
        return ((TransferPcPermissionCallback) target).activity;
    }

    /**
     * Shows the address a browser opens and marks the server running, so leaving the screen
     * stops it.
     */
    @Override
    public void onFileServerStartSuccess(String address, int port) {
        TransferPcActivity activity = getPcActivity();
        ActivityTransferPcBinding binding = activity.mDataBinding;
        binding.progressLayout.setVisibility(View.GONE);
        binding.tvServer.setText("http://" + address + ":" + port);
        TransferPcActivity.setServerRunning(activity, true);
    }

    @Override
    public void onFileServerStartFailure(String msg) {
        // Only the progress overlay is hidden; the address text and the running flag are left as
        // they were.
        getPcActivity().mDataBinding.progressLayout.setVisibility(View.GONE);
        X_2.b(msg);
    }

    /**
     * Clears the address, so tapping it copies nothing, and marks the server stopped.
     */
    @Override
    public void onFileServerStop() {
        TransferPcActivity activity = getPcActivity();
        activity.mDataBinding.tvServer.setText("");
        TransferPcActivity.setServerRunning(activity, false);
    }
}
