/*
 * QR scan screen for receiving files, built on BaseReceiveScanQrActivity1: initUI sets up the
 * status bar, blanks the viewfinder label and wires tvHome, and a scanned address opens
 * FileReceiveActivity. A failed scan does nothing, and a null or empty address gives only a
 * message.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.X_2;
import com.valtaza.file.transfer.FileReceiveActivity;
import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity1;

import listener.IndexedClickListener;

import flc.ast.R;

import stark.common.basic.utils.StatusBarUtils;

public class ScanQrActivity extends BaseReceiveScanQrActivity1 {
    @Override
    public void initUI() {
        // The base setup runs first so the views looked up below already exist.
        super.initUI();

        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);

        mViewfinderView = findViewById(getViewfinderViewId());
        if (mViewfinderView != null) {
            // The viewfinder may be absent, hence the null check before clearing its label.
            mViewfinderView.setLabelText("");
        }

        findViewById(R.id.tvHome).setOnClickListener(new IndexedClickListener(this, 0x4));
    }

    @Override
    public void onScanResultFailure() {
    }

    @Override
    public void goFileReceiveActivity(String ip) {
        // A null or empty ip passes R.string.ip_err to X_2.a instead of starting the transfer.
        if (ip == null || ip.isEmpty()) {
            X_2.a(R.string.ip_err);
        } else {
            FileReceiveActivity.start(this, ip);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr;
    }
}
