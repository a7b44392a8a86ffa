/*
 * A screen tied to StkFileServerService. initData shows the progress layout and hint, then asks
 * for storage permission, with TransferPcPermissionCallback as the callback. The static
 * setServerRunning lets code outside the instance record whether the server runs. Back press,
 * stopServerAndFinish and onDestroy all check that flag before calling StkFileServerService.stop.
 * Tapping the server text copies it to the clipboard.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.X_2;
import com.valtaza.fileserver.lib.StkFileServerService;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityTransferPcBinding;

import stark.common.basic.utils.StkPermissionHelper;

public class TransferPcActivity extends BaseAc<ActivityTransferPcBinding> {

    /**
     * Changed only through setServerRunning. Until then it is false, so a back press just takes
     * the default back handling.
     */
    private boolean isServerRunning = false;

    @Override
    public int onCreate() {
        return R.layout.activity_transfer_pc;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.btStopTransfer.setOnClickListener(this);
        mDataBinding.tvServer.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.progressLayout.setVisibility(View.VISIBLE);
        mDataBinding.tvServerHint.setText(R.string.server_hint1);
        GetStartService();
    }

    private void GetStartService() {
        // From API 30 (Build.VERSION_CODES.R) MANAGE_EXTERNAL_STORAGE is requested. Older versions
        // ask for WRITE_EXTERNAL_STORAGE instead.
        String perm = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ? Manifest.permission.MANAGE_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        StkPermissionHelper.permission(perm).reqPermissionDesc(getString(R.string.access_permission_tip))
                .callback(new TransferPcPermissionCallback(this)).request();
    }

    /**
     * A static setter that takes the target activity and writes that instance's flag.
     */
    public static void setServerRunning(TransferPcActivity activity, boolean isServerRunning) {
        activity.isServerRunning = isServerRunning;
    }

    @Override
    public void onBackPressed() {
        // While the flag is set, back stops the service and finishes the screen instead of using
        // the default handling.
        if (isServerRunning) {
            stopServerAndFinish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the service when the flag is still set, so destroying the screen also stops it.
        if (isServerRunning){
            StkFileServerService.stop(this);
        }
        super.onDestroy();
    }

    private void stopServerAndFinish() {
        if (isServerRunning) {
            StkFileServerService.stop(this);
        }
        finish();
    }


    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // The back arrow goes through onBackPressed, so the running check applies to it. The stop
        // button only calls stop, and the screen stays open.
        if (id == R.id.ivBack) onBackPressed();
        else if(id == R.id.bt_stop_transfer) StkFileServerService.stop(this);
        else if(id == R.id.tv_server) {
            String url = mDataBinding.tvServer.getText().toString().trim();
            // Text that is empty after trimming is not copied, and no message is shown.
            if (TextUtils.isEmpty(url)) return;
            ClipboardManager clipboardManager = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(Utils.getApp().getPackageName(), url);
            // The clip's label is the app's package name and its text is the trimmed server text.
            clipboardManager.setPrimaryClip(clip);
            X_2.a(R.string.tip_copy_succ);
        }
    }
}
