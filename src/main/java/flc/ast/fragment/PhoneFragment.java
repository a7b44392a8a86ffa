/*
 * Shows a page with a feedback entry and a contact entry, and reports two event containers to the
 * stats proxy when the view is built. Feedback opens SelDataActivity directly, while contact first
 * asks for camera and media access and leaves the outcome to ScanQrCallback.
 */
package flc.ast.fragment;

import flc.ast.R;
import android.view.View;

import flc.ast.activity.SelDataActivity;
import flc.ast.databinding.FragmentPhoneBinding;

import listener.ScanQrCallback;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class PhoneFragment extends BaseNoModelFragment<FragmentPhoneBinding> {
    /**
     * Requests both permissions in one call, with a description string attached to the request;
     * ScanQrCallback receives this fragment and handles the result.
     */
    private void getNewPermission() {
        StkPermissionHelper.permission("android.permission.CAMERA", "stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.phone_permission_desc)).callback(new ScanQrCallback(this)).request();
    }

    @Override
    public int getPageType() {
        // Page type 1; the transfer and scan fragments return 2 and 3.
        return 1;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this.mActivity, this.mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this.mActivity, this.mDataBinding.event5Container);
        StatusBarUtils.setStatusBarTranslate(this.mActivity, 8192);
        this.mDataBinding.ivFeedBack.setOnClickListener(this);
        this.mDataBinding.ivContact.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_phone;
    }

    @Override
    public void onClickCallback(View view) {
        // Only the two ids given listeners in initView are handled; any other click does nothing.
        int id = view.getId();
        if (id == R.id.ivFeedBack) {
            startActivity(SelDataActivity.class);
        } else if (id == R.id.ivContact) {
            getNewPermission();
        }
    }
}
