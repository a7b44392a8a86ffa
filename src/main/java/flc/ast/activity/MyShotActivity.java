/*
 * Preview screen for one scanned image: it shows printBitmap, draws a frame chosen by kind, and on
 * completion hands saving to MyShotSaveCallback, which can call back through getLayoutBitmap and
 * doPrintCard. printCard keeps the image paths as a List<String> in SPUtil: the first side
 * replaces the stored list with a new one and the second side appends to it. Kinds 6, 8 and 10 go
 * straight to ShotResultActivity, and other kinds return to MyScanActivity with isNeg true to
 * capture the second side. The three static fields must be set before this screen starts.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.X_2;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityMyShotBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

public class MyShotActivity extends BaseAc<ActivityMyShotBinding> {
    /**
     * Set by MyScanActivity.ShootResult; may be null when an album file was blank or could not be
     * decoded.
     */
    public static Bitmap printBitmap;
    public static int kind;
    public static boolean isNeg;

    @Override
    public int onCreate() {
        return R.layout.activity_my_shot;
    }

    @Override
    public void initView() {
        mDataBinding.flShotBack.setOnClickListener(this);
        mDataBinding.ivShotComplete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(printBitmap).into(mDataBinding.photoModelView.getTfImgView());
        // Kinds without a case, such as 1 and 2, leave both overlay views as the layout defines
        // them.
        switch (kind) {
            case 0x03:
                setView(R.drawable.ic_scan_id_back, R.drawable.ic_scan_id_back_neg, 2);
                break;
            case 0x04:
                setView(R.drawable.ic_scan_id_front, R.drawable.ic_scan_id_front_neg, 2);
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
            case 0x09:
                setView(R.drawable.ic_scan_other, R.drawable.ic_scan_other, 2);
                break;
            case 0x0A:
                setView(R.drawable.ic_scan_other_037, R.drawable.ic_scan_other_037, 1);
                break;
            case 0x0B:
                setView(R.drawable.ic_scan_other, R.drawable.ic_scan_other, 2);
                break;
            case 0x0C:
                setView(R.drawable.ic_scan_other, R.drawable.ic_scan_other, 2);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.flShotBack) {
            finish();
        } else if (id == R.id.ivShotComplete) {
            saveImg();
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.saving));
        // Overlays are hidden before saving so the guide frame is not part of the captured layout;
        // they are not shown again here.
        mDataBinding.ivShotCard.setVisibility(View.GONE);
        mDataBinding.ivShotPicture.setVisibility(View.GONE);
        RxUtil.create(new MyShotSaveCallback(this));

    }

    private void printCard(String path) {
        // First side: a new one-element list replaces whatever was stored.
        if (!isNeg) {
            List<String> listShow = new ArrayList<>();
            listShow.add(path);
            SPUtil.putObject(mContext, listShow, new TypeToken<List<String>>() {
            }.getType());

            // Kinds that need only one side skip the second capture.
            if (kind == 0x06 || kind == 0x08 || kind == 0x0A) {
                //直接打印
                ShotResultActivity.kindT = kind;
                startActivity(ShotResultActivity.class);
            } else {
                //继续扫描打印
                MyScanActivity.ScanType = kind;
                MyScanActivity.isNeg = true;
                startActivity(MyScanActivity.class);
            }
        } else {
            // Second side: appends to the first side's list, so [front] becomes [front, back].
            List<String> imgs = (List<String>) SPUtil.getObject(mContext, new TypeToken<List<String>>() {
            }.getType());
            if (imgs != null && imgs.size() > 0) {
                imgs.add(path);
                SPUtil.putObject(mContext, imgs, new TypeToken<List<String>>() {
                }.getType());
                ShotResultActivity.shotBitmap = null;
                ShotResultActivity.kindT = kind;
                startActivity(ShotResultActivity.class);
            } else {
                // With no stored first side, R.string.shot_err is passed to X_2.a and the screen
                // closes.
                X_2.a(R.string.shot_err);
                finish();
            }
        }
    }


    /**
     * Only kinds 3 and 4 use ivShotCard and honour isNeg; every other kind shows pic_1 in
     * ivShotPicture, and the type argument is not read.
     */
    private void setView(int pic_1, int pic_2, int type) {
        mDataBinding.ivShotCard.setVisibility(View.GONE);
        mDataBinding.ivShotPicture.setVisibility(View.GONE);
        if (kind == 0x03 || kind == 0x04) {
            mDataBinding.ivShotCard.setVisibility(View.VISIBLE);
            if (!isNeg) {
                mDataBinding.ivShotCard.setImageResource(pic_1);
            } else {
                mDataBinding.ivShotCard.setImageResource(pic_2);
            }
        } else {
            mDataBinding.ivShotPicture.setVisibility(View.VISIBLE);
            mDataBinding.ivShotPicture.setImageResource(pic_1);
        }
    }


    /**
     * Takes the window's drawing cache and crops it to the view's on-screen rectangle; a view at
     * (0, 200) sized 1080 x 1500 yields that 1080 x 1500 region. Returns null when the cache is
     * null.
     */
    private Bitmap getBitmap(View scrollView) {
        Bitmap bitmap = null;
        View decorView = getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        bitmap = decorView.getDrawingCache();
        if (bitmap != null) {
            int width = scrollView.getWidth();
            int height = scrollView.getHeight();
            int[] location = new int[2];
            scrollView.getLocationOnScreen(location);
            bitmap = Bitmap.createBitmap(bitmap, location[0], location[1], width, height);
        }
        return bitmap;
    }

    /**
     * Static accessors below let helper classes call the private capture and save steps.
     */
    public static Bitmap getLayoutBitmap(MyShotActivity activity, RelativeLayout layout) {
        return activity.getBitmap(layout);
    }

    public static void doPrintCard(MyShotActivity activity, String path) {
        activity.printCard(path);
    }
}
