/*
 * After permission is granted, starts loading pictures, videos and audio for a SelDataActivity. It
 * then reveals the list that matches the activity's kind and hides the no-permission layout.
 */
package flc.ast.activity;

import android.view.View;

import stark.common.basic.utils.StkPermissionHelper;

public final class SelDataGrantedCallback extends StkPermissionHelper.ACallback {
    public final SelDataActivity activity;

    public SelDataGrantedCallback(SelDataActivity selDataActivity) {
        this.activity = selDataActivity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        SelDataActivity selDataActivity = this.activity;
        SelDataActivity.loadPic(selDataActivity);
        SelDataActivity.loadVideo(selDataActivity);
        SelDataActivity.loadAudio(selDataActivity);
        // Kinds 1, 2 and 3 reveal rvPic, rvVideo and rvAudio. These match the type codes 1, 2 and
        // 3 that the image, video and audio callbacks give each SelectFileBean. Any other kind
        // reveals no list.
        if (SelDataActivity.getKind(selDataActivity) == 1) {
            selDataActivity.mDataBinding.rvPic.setVisibility(View.VISIBLE);
        } else if (SelDataActivity.getKind(selDataActivity) == 2) {
            selDataActivity.mDataBinding.rvVideo.setVisibility(View.VISIBLE);
        } else if (SelDataActivity.getKind(selDataActivity) == 3) {
            selDataActivity.mDataBinding.rvAudio.setVisibility(View.VISIBLE);
        }
        // This layout is hidden for every kind, including one that reveals no list.
        selDataActivity.mDataBinding.layoutNoPermission.setVisibility(View.GONE);
    }
}
