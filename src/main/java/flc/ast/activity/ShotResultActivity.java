/*
 * Shows the result of a screenshot, using image paths stored by SPUtil and the static kindT and
 * shotBitmap set before launch. With shotBitmap set, it shows the first stored path and adds a
 * MyShotBean record at once; with it null, it shows up to two stored paths and adds the record on
 * back through AddShotCallback. The save button runs SaveImageCallback behind a dialog, and the
 * static getters give the callbacks the shot time and labels.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.bean.MyShotBean;
import flc.ast.databinding.ActivityShotResultBinding;
import flc.ast.manager.MyShotManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

/**
 * 截图结果展示
 */
public class ShotResultActivity extends BaseAc<ActivityShotResultBinding> {

    /**
     * One-based index into shotArr: kindT 1 selects shotArr[0], so a kindT of 0 would index out of
     * range.
     */
    public static int kindT;
    /**
     * Null or not, this picks the mode in initData and onBackPressed; being static, it keeps its
     * value after this screen closes.
     */
    public static Bitmap shotBitmap;
    /**
     * Formatted once in initData and shared through getShotTime.
     */
    private String sTime;
    private String[] shotArr;
    private List<String> listSp;

    @Override
    public int onCreate() {
        return R.layout.activity_shot_result;
    }

    @Override
    public void initView() {
        mDataBinding.ivShotResultBack.setOnClickListener(this);
        mDataBinding.tvSaveBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The pattern gives local time to the second, with a 24-hour clock.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sTime = formatter.format(new Date(System.currentTimeMillis()));
        shotArr = getResources().getStringArray(R.array.shot_str_art);
        mDataBinding.ivShotFirst.setVisibility(View.VISIBLE);

        // A null or empty stored list leaves only the first image view visible and empty, and adds
        // no record.
        listSp = SPUtil.getObject(mContext, new TypeToken<List<String>>() {
        }.getType());
        // When shotBitmap is null, the first two stored paths (or the one stored) are shown.
        // Otherwise only the first is shown and a record is added right away.
        if (listSp != null && listSp.size() > 0) {
            if (shotBitmap == null) {
                mDataBinding.ivShotSecond.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(listSp.get(0))) {
                    Glide.with(mContext).load(listSp.get(0)).into(mDataBinding.ivShotFirst);
                }
                if (listSp.size() > 1 && !TextUtils.isEmpty(listSp.get(1))) {
                    Glide.with(mContext).load(listSp.get(1)).into(mDataBinding.ivShotSecond);
                }

            } else {
                Glide.with(mContext).load(listSp.get(0)).into(mDataBinding.ivShotFirst);
                mDataBinding.ivShotSecond.setVisibility(View.GONE);
                // The record takes the shot time, the label for kindT and the first stored path,
                // with null as the last argument.
                MyShotManager.getInstance().add(new MyShotBean(sTime, shotArr[kindT - 1], listSp.get(0), null));
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvHome) {
            // Goes through onBackPressed so the same exit steps run.
            onBackPressed();
        } else if (view.getId() == R.id.tvSaveBtn) {
            //点击保存
            saveImg();
        }
    }

    @Override
    public void onBackPressed() {
        // The screen finishes first; a record is added only when shotBitmap is null, and
        // HomeActivity is opened on every back.
        super.onBackPressed();
        if (shotBitmap == null) {
            GetSave();
        }
        startActivity(HomeActivity.class);
    }

    //保存图片
    private void saveImg() {
        // Dialog first, then the save runs through RxUtil.
        showDialog(getString(R.string.shoting));
        RxUtil.create(new SaveImageCallback(this));
    }

    private void GetSave() {
        showDialog(getString(R.string.shoting));
        RxUtil.create(new AddShotCallback(this));
    }

    /**
     * Static accessors for helpers that hold this activity.
     */
    public static String getShotTime(ShotResultActivity activity) {
        return activity.sTime;
    }

    public static String[] getShotArr(ShotResultActivity activity) {
        return activity.shotArr;
    }
}
