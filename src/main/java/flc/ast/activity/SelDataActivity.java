/*
 * Lets the user pick images, videos, audio files and installed apps from four tabs, gathers every
 * pick in one list, and on confirm records each pick in the send history and hands them to the
 * shared TransferableSendManager before opening SendShowQrActivity. The field kind says which tab
 * is shown; tapping a tab calls ClearView and then HasPrem, which checks that tab's permission and
 * loads its list only while its adapter is still empty. Loading runs through RxUtil with helper
 * callbacks built from this activity, and the static methods at the end give such helpers the
 * adapters, kind and playPos and let them start loads. One AudioPlayerImpl previews audio rows,
 * with playPos marking the row that is playing.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.X_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.valtaza.lanvibex.lib.model.AeUtil;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyApkAdapter;
import flc.ast.adapter.SelAlbumAdapter;
import flc.ast.adapter.SelAudioAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.bean.SendBean;
import flc.ast.databinding.ActivitySelDataBinding;
import flc.ast.manager.SendRecordManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import popup.ConfirmListener;
import stark.common.basic.constant.FileType;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 选择文件
 */
public class SelDataActivity extends BaseAc<ActivitySelDataBinding> {

    /**
     * Picks from all four tabs share this list, in the order they were tapped; showQr sends them
     * in that order. Items are added when their selected flag turns on and removed when it turns
     * off, so the flag and the list stay in step only while every toggle goes through
     * onItemClickCallback or GetAdapter.
     */
    private List<SelectFileBean> mResultList;
    private SelAlbumAdapter imgAdapter;
    private SelAlbumAdapter videoAdapter;
    private SelAudioAdapter audioAdapter;
    private MyApkAdapter appAdapter;
    private AudioPlayerImpl mAudioPlayer;
    /**
     * kind is the shown tab: 1 images, 2 videos, 3 audio, 4 apps; it starts at 1, so the first
     * onResume checks and loads images. playPos is the adapter index of the audio row being
     * played, or -1 when none is.
     */
    private int kind = 1, playPos;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_data;
    }

    /**
     * Below API 30 (Build.VERSION_CODES.R) this always returns true; from API 30 on it asks
     * XXPermissions whether the installed-apps permission string is granted.
     */
    public boolean AllReqPerm() {
        boolean state = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            state = XXPermissions.isGranted(mContext, "com.android.permission.GET_INSTALLED_APPS");
        }
        return state;
    }

    //重置标签状态并隐藏列表
    private void ClearView(TextView sel, View textView) {
        // Greys all four tab labels, hides all four underlines and all four lists, then makes only
        // the passed label black and the passed underline visible; the list itself stays hidden
        // until HasPrem decides whether to show it.
        mDataBinding.tvAllPic.setTextColor(Color.parseColor("#B9B9B9"));
        mDataBinding.tvAllVideo.setTextColor(Color.parseColor("#B9B9B9"));
        mDataBinding.tvAllAudio.setTextColor(Color.parseColor("#B9B9B9"));
        mDataBinding.tvAllApp.setTextColor(Color.parseColor("#B9B9B9"));
        mDataBinding.viewPicLine.setVisibility(View.INVISIBLE);
        mDataBinding.viewVideoLine.setVisibility(View.INVISIBLE);
        mDataBinding.viewAudioLine.setVisibility(View.INVISIBLE);
        mDataBinding.viewAppLine.setVisibility(View.INVISIBLE);
        mDataBinding.rvPic.setVisibility(View.GONE);
        mDataBinding.rvVideo.setVisibility(View.GONE);
        mDataBinding.rvAudio.setVisibility(View.GONE);
        mDataBinding.rvApp.setVisibility(View.GONE);
        sel.setTextColor(Color.parseColor("#000000"));
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Images and videos use three-column grids, audio and apps use vertical lists; every adapter
     * sends item clicks back to this activity.
     */
    @Override
    public void initView() {
        mDataBinding.layoutAllPic.setOnClickListener(this);
        mDataBinding.layoutAllVideo.setOnClickListener(this);
        mDataBinding.layoutAllAudio.setOnClickListener(this);
        mDataBinding.layoutAllApp.setOnClickListener(this);
        mDataBinding.ivAppOpen.setOnClickListener(this);
        mDataBinding.ivSelClose.setOnClickListener(this);
        mDataBinding.tvSelBtn.setOnClickListener(this);

        //照片选择状态监听
        mDataBinding.rvPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        imgAdapter = new SelAlbumAdapter();
        mDataBinding.rvPic.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(this);

        //视频选择状态监听
        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelAlbumAdapter();
        mDataBinding.rvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);

        //音频选择状态监听
        mDataBinding.rvAudio.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        audioAdapter = new SelAudioAdapter();
        // Item clicks later copy playPos into selectedCount, so it starts at -1 to match the
        // nothing-playing value of playPos.
        audioAdapter.selectedCount = -1;
        mDataBinding.rvAudio.setAdapter(audioAdapter);
        // The play icon is registered as a child click so its view id can be told apart from a
        // plain row tap in onItemClickCallback.
        audioAdapter.addChildClickViewIds(R.id.iv_item_sel_audio_state);
        audioAdapter.setOnItemClickListener(this);
        audioAdapter.setOnItemChildClickListener(this);

        //应用选择状态监听
        mDataBinding.rvApp.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        appAdapter = new MyApkAdapter();
        mDataBinding.rvApp.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(this);
    }

    //根据权限显示数据或提示
    private void HasPrem() {
        // Images and videos share one media permission check, audio has its own, and apps use
        // AllReqPerm. With permission, the list is loaded only if empty, so switching back to a
        // tab keeps earlier picks; without it, the list is hidden and the no-permission layout is
        // shown. A kind outside 1 to 4 changes nothing here.
        if (kind == 1) { //检测用户照片权限
            if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
                if (imgAdapter.getData().isEmpty()) { //判断是否为空
                    getPic();
                }
                //显示数据界面
                mDataBinding.rvPic.setVisibility(View.VISIBLE);
                mDataBinding.layoutNoPermission.setVisibility(View.GONE);

            } else {
                //显示异常提示界面
                mDataBinding.rvPic.setVisibility(View.GONE);
                mDataBinding.layoutNoPermission.setVisibility(View.VISIBLE);
            }
        } else if (kind == 2) { //检测用户视频权限
            if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
                if (videoAdapter.getData().isEmpty()) { //判断是否为空
                    getVideo();
                }
                //显示数据界面
                mDataBinding.rvVideo.setVisibility(View.VISIBLE);
                mDataBinding.layoutNoPermission.setVisibility(View.GONE);

            } else {
                //显示异常提示界面
                mDataBinding.rvVideo.setVisibility(View.GONE);
                mDataBinding.layoutNoPermission.setVisibility(View.VISIBLE);
            }
        } else if (kind == 3) { //检测用户音频权限
            if (StkPermissionHelper.hasGrantMediaAudioPermission()) {
                if (audioAdapter.getData().isEmpty()) { //判断是否为空
                    getAudio();
                }
                //显示数据界面
                mDataBinding.rvAudio.setVisibility(View.VISIBLE);
                mDataBinding.layoutNoPermission.setVisibility(View.GONE);

            } else {
                //显示异常提示界面
                mDataBinding.rvAudio.setVisibility(View.GONE);
                mDataBinding.layoutNoPermission.setVisibility(View.VISIBLE);
            }
        } else if (kind == 4) { //检测用户应用权限
            if (AllReqPerm()) {
                if (appAdapter.getData().isEmpty()) { //判断是否为空
                    getApp();
                }
                //显示数据界面
                mDataBinding.rvApp.setVisibility(View.VISIBLE);
                mDataBinding.layoutNoPermission.setVisibility(View.GONE);

            } else {
                //显示异常提示界面
                mDataBinding.rvApp.setVisibility(View.GONE);
                mDataBinding.layoutNoPermission.setVisibility(View.VISIBLE);
            }
        }
        UpdateSelSum();
    }

    private void UpdateSelSum() {
    }

    @Override
    public void initData() {
        // The count label starts at zero items; every later change to mResultList is followed by
        // the same formatted update in onItemClickCallback.
        mResultList = new ArrayList<>(); //创建集合保存被选中数据
        mDataBinding.tvSelNum.setText(String.format(getString(R.string.selected_num), mResultList.size()));
        playPos = -1;
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new SelDataPlayerListener(this)); //音频播放监听
    }

    @Override
    public void onResume() {
        // Running the check on every resume lets a tab fill in after the user grants access in
        // system settings and comes back.
        super.onResume();
        HasPrem();
    }

    @Override
    public void onClickCallback(View view) {
        // The open-permission button asks for whatever the current tab needs, as chosen in
        // GetOpenPermission.
        if (view.getId() == R.id.ivAppOpen) { //手动开启权限
            GetOpenPermission();

        } else if (view.getId() == R.id.layout_allPic) {
            kind = 1;
            ClearView(mDataBinding.tvAllPic, mDataBinding.viewPicLine);
            // The image, video and audio tabs share the gallery_has tip text; only the app tab
            // uses open_has.
            mDataBinding.tvPermissionTip.setText(R.string.gallery_has);
            HasPrem();

        } else if (view.getId() == R.id.layout_allVideo) {
            kind = 2;
            ClearView(mDataBinding.tvAllVideo, mDataBinding.viewVideoLine);
            mDataBinding.tvPermissionTip.setText(R.string.gallery_has);
            HasPrem();

        } else if (view.getId() == R.id.layout_allAudio) {
            kind = 3;
            ClearView(mDataBinding.tvAllAudio, mDataBinding.viewAudioLine);
            mDataBinding.tvPermissionTip.setText(R.string.gallery_has);
            HasPrem();

        } else if (view.getId() == R.id.layout_allApp) {
            kind = 4;
            ClearView(mDataBinding.tvAllApp, mDataBinding.viewAppLine);
            mDataBinding.tvPermissionTip.setText(R.string.open_has);
            HasPrem();

        } else if (view.getId() == R.id.ivBack) {
            finish();

        } else if (view.getId() == R.id.tvSelBtn) {
            // With nothing picked, a tip is shown and the QR screen is not opened.
            if (mResultList.size() == 0) {
                X_2.a(R.string.choose_tip);
            } else {
                showQr();
            }
        }
    }

    //申请当前类型所需权限
    private void GetOpenPermission() {
        // Kinds 1 to 3 fall through to the one media request; kind 4 takes the app-list path, and
        // any other value requests nothing.
        switch (kind) {
            case 1: //获取打开图库权限
            case 2: //获取打开视频权限
            case 3: { //获取打开音频权限
                getPicPermission();
                break;
            }
            case 4: { //获取打开应用权限
                getAppPermission();
                break;
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == imgAdapter) {
            GetAdapter(imgAdapter, position);
        } else if (adapter == videoAdapter) {
            GetAdapter(videoAdapter, position);
        } else if (adapter == audioAdapter) {
            if (view.getId() == R.id.iv_item_sel_audio_state) {
                // Tapping the playing row pauses it and clears playPos; tapping any other row
                // plays it and moves playPos. For example, with playPos 2, a tap on row 2 pauses
                // and gives -1, while a tap on row 5 plays row 5 and gives 5.
                if (playPos == position) {
                    mAudioPlayer.pause();
                    playPos = -1;
                } else {
                    mAudioPlayer.play(audioAdapter.getItem(position).displayName);
                    playPos = position;
                }
                audioAdapter.selectedCount = playPos;
                // A full refresh is used because both the row that stopped and the row that
                // started playing must redraw.
                audioAdapter.notifyDataSetChanged();
            } else {
                if (audioAdapter.getItem(position).selected) {
                    audioAdapter.getItem(position).selected = false;
                    mResultList.remove(audioAdapter.getItem(position));
                } else {
                    audioAdapter.getItem(position).selected = true;
                    mResultList.add(audioAdapter.getItem(position));
                }
                // Only the tapped row changes selection, so only its row is refreshed.
                audioAdapter.notifyItemChanged(position);
            }
        } else if (adapter == appAdapter) {
            if (appAdapter.getItem(position).selected) {
                appAdapter.getItem(position).selected = false;
                mResultList.remove(appAdapter.getItem(position));
            } else {
                appAdapter.getItem(position).selected = true;
                mResultList.add(appAdapter.getItem(position));
            }
            appAdapter.notifyItemChanged(position);
        }
        mDataBinding.tvSelNum.setText(String.format(getString(R.string.selected_num), mResultList.size()));
    }

    /**
     * Flips the row's selected flag and adds the item to, or removes it from, mResultList to
     * match, then redraws just that row.
     */
    private void GetAdapter(SelAlbumAdapter adapter, int position) {
        if (adapter.getItem(position).selected) {
            adapter.getItem(position).selected = false;
            mResultList.remove(adapter.getItem(position));
        } else {
            adapter.getItem(position).selected = true;
            mResultList.add(adapter.getItem(position));
        }
        adapter.notifyItemChanged(position);
    }

    //获取图片
    private void getPic() {
        // The loading dialog is shown first; the RxUtil callback does the query off this method.
        showDialog(getString(R.string.data_ing));
        RxUtil.create(new SelDataImageCallback(this));
    }

    //获取视频
    private void getVideo() {
        showDialog(getString(R.string.data_ing));
        RxUtil.create(new SelDataVideoCallback(this));
    }

    //获取音频
    private void getAudio() {
        showDialog(getString(R.string.data_ing));
        RxUtil.create(new SelDataMusicCallback(this));
    }

    //获取应用
    private void getApp() {
        showDialog(getString(R.string.data_ing));
        RxUtil.create(new LoadFileSizesCallback(this));
    }

    //应用列表权限申请
    private void getAppPermission() {
        // When the permission is already held the apps load at once; otherwise a confirm popup
        // explains the need, with ConfirmListener(6) handling the answer.
        if (XXPermissions.isGranted(mContext, "com.android.permission.GET_INSTALLED_APPS")) {
            getApp();
        } else {
            new XPopup.Builder(mContext)
                    .asConfirm(getString(R.string.tipDownload), getString(R.string.tip_app_query_access), new ConfirmListener(6)).show();
        }
    }

    private void getPicPermission() {
        // One request for the all-media permission string covers the image, video and audio tabs.
        StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA")
                .reqPermissionDesc(getString(R.string.gallery_has))
                .callback(new SelDataGrantedCallback(this))
                .request();
    }

    /**
     * Each pick is written to the send history before its transfer entry is built, so a pick whose
     * type is not 1 to 4 is still recorded but not sent. Types 1 to 3 become FileInfo entries with
     * IMAGE, VIDEO or AUDIO.
     */
    private void showQr() {
        ArrayList<Transferable> transferables = new ArrayList<>();
        for (SelectFileBean selectFileBean : mResultList) {
            addRecord(selectFileBean);
            if (selectFileBean.getType() == 1) {
                transferables.add(new FileInfo(selectFileBean.localPath, selectFileBean.getSUrl(), FileType.IMAGE, selectFileBean.size));
            } else if (selectFileBean.getType() == 2) {
                transferables.add(new FileInfo(selectFileBean.localPath, selectFileBean.getSUrl(), FileType.VIDEO, selectFileBean.size));
            } else if (selectFileBean.getType() == 3) {
                transferables.add(new FileInfo(selectFileBean.localPath, selectFileBean.getSUrl(), FileType.AUDIO, selectFileBean.size));
            } else if (selectFileBean.getType() == 4) {
                // Type 4 is looked up by getSUrl. It is sent as the file at the app's package path,
                // named the app's name plus ".apk", with its length read from disk.
                AppUtils.AppInfo appInfo = AppUtils.getAppInfo(selectFileBean.getSUrl());
                String filePath = appInfo.getPackagePath();
                File apkFile = new File(filePath);
                String fileName = appInfo.getName() + ".apk";
                Uri fileUri = AeUtil.file2Uri(apkFile);
                transferables.add(new FileInfo(fileName, fileUri.toString(), FileType.APK, apkFile.length()));
            }
        }
        // The list is handed over through the manager singleton before the QR screen starts; that
        // screen clears it on close unless a send has begun.
        TransferableSendManager.getInstance().setTransferables(transferables);
        startActivity(SendShowQrActivity.class);
    }

    private void addRecord(SelectFileBean fileBean) {
        // Each record is stamped with the current time in milliseconds and stored through a new
        // SendRecordManager.
        SendBean bean = new SendBean(fileBean.localPath, fileBean.displayName, fileBean.getSUrl(), fileBean.getType(), fileBean.mimeType, fileBean.size, System.currentTimeMillis());
        new SendRecordManager().add(bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        }
    }

    /**
     * These static methods expose private state to helper classes that hold this activity, such as
     * the load callbacks.
     */
    public static MyApkAdapter getAppAdapter(SelDataActivity activity) {
        return activity.appAdapter;
    }

    public static SelAudioAdapter getAudioAdapter(SelDataActivity activity) {
        return activity.audioAdapter;
    }

    public static SelAlbumAdapter getImgAdapter(SelDataActivity activity) {
        return activity.imgAdapter;
    }

    public static int getKind(SelDataActivity activity) {
        return activity.kind;
    }

    public static int getPlayPos(SelDataActivity activity) {
        return activity.playPos;
    }

    public static SelAlbumAdapter getVideoAdapter(SelDataActivity activity) {
        return activity.videoAdapter;
    }

    /**
     * Sets playPos back to -1, the nothing-playing value.
     */
    public static void resetPlayPos(SelDataActivity activity) {
        activity.playPos = -1;
    }

    /**
     * Starts the same dialog and load as getAudio.
     */
    public static void loadAudio(SelDataActivity activity) {
        activity.getAudio();
    }

    public static void loadPic(SelDataActivity activity) {
        activity.getPic();
    }

    public static void loadVideo(SelDataActivity activity) {
        activity.getVideo();
    }
}
