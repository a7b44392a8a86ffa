/*
 * Scan screen that shows a camera preview with a framing overlay chosen by the static ScanKind and
 * ScanType, then forwards a captured or picked image to a result screen. Callers set ScanKind and
 * ScanType before starting it, and initData builds the type slider and camera only when neither is
 * -1. GetType fills dataList for the kind, and a slider selection updates ScanType, resets isNeg
 * and redraws the overlay through GotoScanType and setView. An album pick is decoded and routed by
 * ShootResult: types 1 and 2 go to IdentifyDesActivity, types 3 to 12 to MyShotActivity, both
 * through their static fields. The static methods at the end give helper classes access to private
 * state and methods.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import permission.PermissionUtil;
import task.CameraStateListener;
import task.WidthSizeFilter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyScanBean;
import flc.ast.databinding.ActivityMyScanBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.view.container.StkRecycleView;

public class MyScanActivity extends BaseAc<ActivityMyScanBinding> {
    /**
     * Slider entries for the current ScanKind; a slider position is mapped to getScanId, so
     * ScanType holds scan ids, not positions.
     */
    private List<MyScanBean> dataList = new ArrayList<>();
    /**
     * -1 means unset and makes initData skip all setup; 0x15, 0x16 and 11 are the values GetType
     * branches on.
     */
    public static int ScanKind = -1;
    /**
     * Scan id read by GotoScanType and ShootResult; GetType also passes it unchanged to
     * setInitialSelectedPosition.
     */
    public static int ScanType = -1;
    /**
     * Selects the second drawable in setView for type-2 overlays and skips the ID guide panels;
     * MyShotActivity sets it true before reopening this screen, and a slider change resets it to
     * false.
     */
    public static boolean isNeg = false;
    private boolean isOpenFlash = false;
    private AlbumAdapter albumAdapter;
    /**
     * Cleared by getData and reached by helpers through getListShow.
     */
    private List<MyAlbumBean> listShow = new ArrayList<>();
    /**
     * Built once in initView; closed only by tvCancel or an item pick because it is not
     * cancelable.
     */
    private Dialog mySelPictureDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_my_scan;
    }

    @Override
    public void initView() {
        mDataBinding.tvHome.setOnClickListener(this);
        mDataBinding.tvMyScanHome.setOnClickListener(this);
        mDataBinding.ivScanFlash.setOnClickListener(this);
        mDataBinding.ivScanPicture.setOnClickListener(this);
        mDataBinding.ivScanRotate.setOnClickListener(this);
        mDataBinding.ivMyScanPic.setOnClickListener(this);
        mDataBinding.ivMyScanVmPic.setOnClickListener(this);
        mDataBinding.ivScanPhoto.setOnClickListener(this);
        // The dialog is built here so it already exists before any click or album load needs it.
        selPictureDialog();
    }

    @Override
    public void initData() {
        // Both statics must be set, otherwise no slider items, overlay or camera configuration are
        // created.
        if (ScanKind != -1 && ScanType != -1) {
            GetType();
            initCameraView();
        }
    }

    private void GetType() {
        dataList.clear();
        // Shown by default; kind 11 hides it and leaves dataList empty, and any other kind also
        // leaves it empty.
        mDataBinding.sliderView.setVisibility(View.VISIBLE);
        // Kind 0x15 yields ids 1 and 2; kind 0x16 yields ten entries whose order differs from
        // their ids, so position 1 holds id 4 and position 2 holds id 3.
        if (ScanKind == 0x15) {
            dataList.add(new MyScanBean(1, getString(R.string.my_scan_identify_type)));
            dataList.add(new MyScanBean(2, getString(R.string.my_scan_identify_age)));
        } else if (ScanKind == 0x16) {
            dataList.add(new MyScanBean(9, getString(R.string.my_scan_all)));
            dataList.add(new MyScanBean(4, getString(R.string.my_scan_id_front)));
            dataList.add(new MyScanBean(3, getString(R.string.my_scan_id_back)));
            dataList.add(new MyScanBean(5, getString(R.string.my_scan_card)));
            dataList.add(new MyScanBean(6, getString(R.string.my_scan_passport)));
            dataList.add(new MyScanBean(8, getString(R.string.my_scan_hkmc)));
            dataList.add(new MyScanBean(10, getString(R.string.my_scan_173Card)));
            dataList.add(new MyScanBean(7, getString(R.string.my_scan_business)));
            dataList.add(new MyScanBean(11, getString(R.string.my_scan_mobile_driver)));
            dataList.add(new MyScanBean(12, getString(R.string.my_scan_motor_driver)));
        } else if (ScanKind == 11) {
            mDataBinding.sliderView.setVisibility(View.GONE);
        }

        mDataBinding.sliderView.setItems(dataList);
        mDataBinding.sliderView.setInitialSelectedPosition(ScanType);
        // isNeg is reset so a newly chosen type always starts on its first side.
        mDataBinding.sliderView.setOnItemSelectedListener((i) -> {
            ScanType = dataList.get(i).getScanId();
            isNeg = false;
            GotoScanType(dataList.get(i).getScanId());
        });

        // Applies the current ScanType at once so the overlay matches before the user touches the
        // slider.
        GotoScanType(ScanType);
    }


    /**
     * Hides all four panels first so only the chosen layout shows; an id outside the cases leaves
     * all of them hidden. The last setView argument is 2 when isNeg may swap in a second drawable
     * and 1 when the first is always used.
     */
    private void GotoScanType(int type) {
        mDataBinding.llScanResult.setVisibility(View.GONE);
        mDataBinding.llScanIdBack.setVisibility(View.GONE);
        mDataBinding.llScanIdFront.setVisibility(View.GONE);
        mDataBinding.rlScanFrame.setVisibility(View.GONE);
        switch (type) {
            case 0x01:
            case 0x02:
                setView(R.drawable.ic_scan_pic, R.drawable.ic_scan_pic, 1);
                break;
            case 0x03:
                // First side of types 3 and 4: the guide panel is shown and the shutter disabled
                // until ivMyScanPic or ivMyScanVmPic calls setView, which re-enables it.
                if (!isNeg) {
                    mDataBinding.ivScanRotate.setEnabled(false);
                    mDataBinding.llScanIdBack.setVisibility(View.VISIBLE);
                } else {
                    setView(R.drawable.ic_scan_id_back, R.drawable.ic_scan_id_back_neg, 2);
                }
                break;
            case 0x04:
                if (!isNeg) {
                    mDataBinding.ivScanRotate.setEnabled(false);
                    mDataBinding.llScanIdFront.setVisibility(View.VISIBLE);
                } else {
                    setView(R.drawable.ic_scan_id_front, R.drawable.ic_scan_id_front_neg, 2);
                }
                break;
            case 0x06:
                setView(R.drawable.ic_scan_other, R.drawable.ic_scan_other, 1);
                break;
            case 0x05:
                setView(R.drawable.ic_scan_other, R.drawable.ic_scan_other, 2);
                break;
            case 0x07:
                setView(R.drawable.ic_scan_other, R.drawable.ic_scan_other, 2);
                break;
            case 0x08:
                setView(R.drawable.ic_scan_other_037, R.drawable.ic_scan_other_037, 1);
                break;
            case 0x0A:
                setView(R.drawable.ic_scan_other_037, R.drawable.ic_scan_other_037, 1);
                break;
            case 0x09:
                setView(R.drawable.ic_scan_other, R.drawable.ic_scan_other, 2);
                break;
            case 0x0B:
                setView(R.drawable.ic_scan_other, R.drawable.ic_scan_other, 2);
                break;
            case 0x0C:
                setView(R.drawable.ic_scan_other, R.drawable.ic_scan_other, 2);
                break;

        }
    }

    /**
     * Types 1 and 2 pass only the file path; types 3 to 12 pass the bitmap, which may be null,
     * plus the current isNeg; any other type starts nothing.
     */
    private void ShootResult(int type, Bitmap bitmap, String path) {
        switch (type) {
            case 0x01:
            case 0x02:
                IdentifyDesActivity.kind = type;
                IdentifyDesActivity.strImg = path;
                startActivity(IdentifyDesActivity.class);
                break;
            case 0x03:
            case 0x04:
            case 0x05:
            case 0x06:
            case 0x07:
            case 0x08:
            case 0x09:
            case 0X0A:
            case 0x0B:
            case 0x0C:
                MyShotActivity.isNeg = isNeg;
                MyShotActivity.kind = type;
                MyShotActivity.printBitmap = bitmap;
                startActivity(MyShotActivity.class);
                break;
        }
    }

    private void initCameraView() {
        // Ties opening and closing of the camera to this activity's lifecycle.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int widthPixels = DensityUtil.getWith(this);
        int heightPixels = DensityUtil.getHeight(this);;
        // The picture size must pass both selectors; for a 1080 x 2340 screen the area limit is
        // 2,527,200 pixels, and it must also pass WidthSizeFilter built from the screen width.
        SizeSelector size = SizeSelectors.maxArea(widthPixels * heightPixels);
        SizeSelector width = SizeSelectors.withFilter(new WidthSizeFilter(widthPixels, 2));
        SizeSelector sizeSelector = SizeSelectors.and(size, width);
        mDataBinding.cameraView.setPictureSize(sizeSelector);
        mDataBinding.cameraView.addCameraListener(new CameraStateListener(this, 2));
    }

    /**
     * True only for an exact width match; height is ignored.
     */
    public static boolean isWidthMatch(int width, Size size) {
        return size.getWidth() == width;
    }

    private void getData() {
        listShow.clear();
        // listShow is emptied before loading so results from an earlier load are not kept.
        RxUtil.create(new MyScanLoadCallback(this));
    }

    private void selPictureDialog() {
        mySelPictureDialog = new Dialog(mContext, R.style.BottomDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_picture, null);
        mySelPictureDialog.setContentView(inflate);
        mySelPictureDialog.setCancelable(false);

        Window window = mySelPictureDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attr = window.getAttributes();
        // Stretches the bottom dialog to the full screen width.
        attr.width = d.widthPixels;
        window.setAttributes(attr);

        TextView cancal = inflate.findViewById(R.id.tvCancel);
        TextView allPicture = inflate.findViewById(R.id.tvAllPicture);
        allPicture.setVisibility(View.GONE);
        cancal.setOnClickListener(this);

        StkRecycleView rv = inflate.findViewById(R.id.rvPicture);
        // Album thumbnails are laid out three per row; item taps reach onItemClickCallback.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        albumAdapter = new AlbumAdapter();
        rv.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
    }

    private void getReqPer() {
        // Requests camera and media access together; the outcome is handled by
        // MyScanTypeGrantedCallback.
        StkPermissionHelper.permission(Manifest.permission.CAMERA,
                "stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.runtime_permission_tip))
                .callback(new MyScanTypeGrantedCallback(this)).request();
    }

    /**
     * Shows the result and frame panels and re-enables the shutter. Example: setView(front,
     * front_neg, 2) shows front_neg when isNeg is true, while with type 1 isNeg is ignored and
     * pic_1 is shown.
     */
    private void setView(int pic_1, int pic_2,int type) {
        mDataBinding.llScanResult.setVisibility(View.VISIBLE);
        mDataBinding.rlScanFrame.setVisibility(View.VISIBLE);
        mDataBinding.ivScanRotate.setEnabled(true);
        if (type == 2) {
            if (!isNeg) {
                mDataBinding.ivScanFrame.setImageResource(pic_1);
            } else {
                mDataBinding.ivScanFrame.setImageResource(pic_2);
            }
        } else {
            mDataBinding.ivScanFrame.setImageResource(pic_1);
        }
    }


    @Override
    public void onClickCallback(View v) {
        int i = v.getId();
        if (i == R.id.ivScanFlash) {
            isOpenFlash = !isOpenFlash;
            // TORCH keeps the light on continuously rather than flashing only during capture.
            mDataBinding.cameraView.setFlash(isOpenFlash ? Flash.TORCH : Flash.OFF);
            mDataBinding.ivScanFlash.setSelected(isOpenFlash);
        } else if (i == R.id.ivScanPhoto) {
            getReqPer();
        } else if (i == R.id.ivScanRotate) {
            // The shutter is disabled before capturing to block repeated taps, and the
            // isTakingPicture check stops a second snapshot starting while one is in progress; it
            // stays disabled until setView runs again.
            mDataBinding.ivScanRotate.setEnabled(false);
            if (!mDataBinding.cameraView.isTakingPicture()) {
                mDataBinding.cameraView.takePictureSnapshot();
            }
        } else if (i == R.id.ivScanPicture) {
            // Same permissions as the photo button but with a different description and
            // MyScanGrantedCallback as handler.
            StkPermissionHelper.permission(Manifest.permission.CAMERA, "stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.my_scan_permission_desc))
                    .callback(new MyScanGrantedCallback(this)).request();
        } else if (i == R.id.ivMyScanPic) {
            // Dismisses the ID-back guide and shows the frame, drawing the negative variant when
            // isNeg is true.
            mDataBinding.llScanIdBack.setVisibility(View.GONE);
            setView(R.drawable.ic_scan_id_back, R.drawable.ic_scan_id_back_neg, 2);
        } else if (i == R.id.ivMyScanVmPic) {
            mDataBinding.llScanIdFront.setVisibility(View.GONE);
            setView(R.drawable.ic_scan_id_front, R.drawable.ic_scan_id_front_neg, 2);
        }else if (i==R.id.tvHome || i == R.id.tvMyScanHome){
            startActivity(HomeActivity.class);
        }else if (i==R.id.tvCancel){
            mySelPictureDialog.dismiss();
        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The dialog is closed before decoding so it does not stay on screen while the file loads.
        mySelPictureDialog.dismiss();
        Bitmap bitmap;
        String path = albumAdapter.getItem(position).getPath();
        // When StringUtils.isSpace(path) holds, no decode is tried and a null bitmap is passed on. decodeFile
        // also returns null for a file it cannot decode.
        if (StringUtils.isSpace(path)) {
            bitmap = null;
        } else {
            bitmap = BitmapFactory.decodeFile(path);
        }
        // Routed by the current ScanType, not by the tapped position.
        ShootResult(ScanType, bitmap, albumAdapter.getItem(position).getPath());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from permission settings updates the screen;
        // without both grants the permission layout replaces all scan panels.
        if (PermissionUtil.isGranted(Manifest.permission.CAMERA) && StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            mDataBinding.permissionLayout.setVisibility(View.GONE);
        } else {
            mDataBinding.permissionLayout.setVisibility(View.VISIBLE);
            mDataBinding.llScanResult.setVisibility(View.GONE);
            mDataBinding.llScanIdBack.setVisibility(View.GONE);
            mDataBinding.llScanIdFront.setVisibility(View.GONE);
            mDataBinding.rlScanFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessors below let helper classes reach private fields and methods of a given
     * instance.
     */
    public static AlbumAdapter getAlbumAdapter(MyScanActivity activity) {
        return activity.albumAdapter;
    }

    public static List<MyAlbumBean> getListShow(MyScanActivity activity) {
        return activity.listShow;
    }

    public static Dialog getSelPictureDialog(MyScanActivity activity) {
        return activity.mySelPictureDialog;
    }

    public static void showScanType(MyScanActivity activity, int type) {
        activity.GotoScanType(type);
    }

    public static void deliverShootResult(MyScanActivity activity, int type, Bitmap bitmap, String path) {
        activity.ShootResult(type, bitmap, path);
    }

    public static void loadData(MyScanActivity activity) {
        activity.getData();
    }
}
