/*
 * Shows device RAM usage and offers three entries: one gated by all-files storage access, one
 * gated by media permission, and one that opens TransferPcActivity directly. Memory figures are
 * recomputed in onResume from ActivityManager's MemoryInfo, so they refresh each time the page
 * comes back to the front.
 */
package flc.ast.fragment;

import flc.ast.R;
import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import flc.ast.activity.TransferPcActivity;
import flc.ast.databinding.FragmentTransferBinding;

import listener.AllFolderCallback;
import listener.TransferPermissionCallback;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class TransferFragment extends BaseNoModelFragment<FragmentTransferBinding> {
    /**
     * Asks for the media permission with its description; TransferPermissionCallback receives this
     * fragment and handles the result.
     */
    private void GetFileAnalysis() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.transfer_media_permission_desc)).callback(new TransferPermissionCallback(this)).request();
    }

    private void GetInsideSave() {
        // Asks for manage-external-storage access with its own description; AllFolderCallback
        // handles the result.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.transfer_storage_permission_desc)).callback(new AllFolderCallback(this)).request();
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this.mActivity, this.mDataBinding.event1Container);
        this.mDataBinding.insideSaveView.setOnClickListener(this);
        this.mDataBinding.fileAnalysisView.setOnClickListener(this);
        this.mDataBinding.transferPcView.setOnClickListener(this);
        // Disabled so the bar only displays the usage value and takes no input.
        this.mDataBinding.memoryProgress.setEnabled(false);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_transfer;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.llInsideSave) {
            GetInsideSave();
        } else if (id == R.id.llFileAnalysis) {
            GetFileAnalysis();
        } else if (id == R.id.ivTransferPc) {
            startActivity(TransferPcActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) this.mContext.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Total memory, formatted by ConvertUtils with one decimal place.
        String d = ConvertUtils.byte2FitMemorySize(memoryInfo.totalMem, 1);
        this.mDataBinding.memoryUsageText.setText(String.format(getString(R.string.memory_usage), ConvertUtils.byte2FitMemorySize(memoryInfo.totalMem - memoryInfo.availMem, 1), d));
        // Used memory is totalMem minus availMem; the used percentage is truncated by integer
        // division in long arithmetic, and free is 100 minus that. Example: total 8 GiB with 2 GiB
        // available gives used 6 GiB, 6*100/8 = 75, so the text shows 25.
        this.mDataBinding.freePercentText.setText(String.format(getString(R.string.free_percent), 100 - ((int) (((memoryInfo.totalMem - memoryInfo.availMem) * 100) / memoryInfo.totalMem))));
        // The same truncated used percentage as above, so the bar and the free text always add up
        // to 100.
        this.mDataBinding.memoryProgress.setProgress((int) (((memoryInfo.totalMem - memoryInfo.availMem) * 100) / memoryInfo.totalMem));
    }
}
