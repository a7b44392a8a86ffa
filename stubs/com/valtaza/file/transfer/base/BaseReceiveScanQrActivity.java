// Stand-in for the maker's transfer module (com.valtaza.file.transfer, not served): the receive
// side's scan screen, up to the address read from the sender's QR code.
package com.valtaza.file.transfer.base;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.task.TaskRunner;
import listener.FolderCreateListener;
import receive.ReceiveTarget;

/**
 * With an address, a loading dialog shows while app.task.TaskRunner task 8 checks the address off
 * the main thread, hides the dialog (task 9), calls goFileReceiveActivity and closes this screen.
 */
public abstract class BaseReceiveScanQrActivity extends AppCompatActivity {
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public abstract int getLayoutId();

    public void initUI() {
    }

    public abstract void goFileReceiveActivity(String ip);

    /**
     * Number of failed checks of the address tried again before going on anyway.
     */
    public int getMaxTryCount() {
        return 3;
    }

    /**
     * A code that is not an IPv4 address is handed on as an empty address.
     */
    public void onScanResult(String ip) {
        showLoading();
        FolderCreateListener listener = new FolderCreateListener(this, 8);
        listener.receiveTarget = new ReceiveTarget(this, ip.matches("\\d{1,3}(\\.\\d{1,3}){3}") ? ip : "");
        new Thread(new TaskRunner(listener, 8)).start();
    }

    public void showLoading() {
        mLoadingDialog = new Dialog(this);
        mLoadingDialog.setContentView(new ProgressBar(this));
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    /**
     * May be called from any thread; the dialog is dismissed on the main thread.
     */
    public void hideLoading() {
        runOnUiThread(new TaskRunner(this, 9));
    }

    public static Dialog getLoadingDialog(BaseReceiveScanQrActivity activity) {
        return activity.mLoadingDialog;
    }

    public static void setLoadingDialog(BaseReceiveScanQrActivity activity, Dialog dialog) {
        activity.mLoadingDialog = dialog;
    }
}
