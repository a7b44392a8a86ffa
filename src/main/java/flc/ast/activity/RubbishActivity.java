/*
 * Shows a simulated cleanup: initData picks a random size, displays it split into number and unit,
 * and starts a pulsing scale animation plus a Runnable posted on mHandler. The Runnable is a
 * TaskRunner that reaches flag, the handler, the size and stopTime through the static accessors at
 * the end. stopTime removes pending posts and ends the animation, and onDestroy calls it.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.ConvertUtils;

import app.task.TaskRunner;

import listener.IndexedClickListener;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityRubbishBinding;

import java.util.Random;

public class RubbishActivity extends BaseAc<ActivityRubbishBinding> {
    private long rubbishSize;
    /**
     * Reset to 0 in initData and otherwise changed only through setFlag.
     */
    private int flag;
    private ObjectAnimator rotateAnimator;
    private Handler mHandler;

    @Override
    public int onCreate() {
        return R.layout.activity_rubbish;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new IndexedClickListener(this, 3));
        mDataBinding.progressBar.setEnabled(false);
        setupScaleAnimation();
    }

    private void setupScaleAnimation() {
        // Scale goes 1.0 to 0.9 and back within each 800 ms cycle, repeating until stopTime ends
        // it.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f, 1.0f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f, 1.0f);

        rotateAnimator = ObjectAnimator.ofPropertyValuesHolder(mDataBinding.ivRubbishScan, pvhX, pvhY);
        rotateAnimator.setDuration(800);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initData() {
        mHandler = new Handler();
        flag = 0;
        Random random = new Random();
        // Ranges from 10 to 641, so rubbishSize is 10,240 to 656,384 bytes; 20 gives 20,480.
        int randomSize = 10 + random.nextInt(632);
        rubbishSize = randomSize * 1024;
        GetRubbish(rubbishSize);
        mDataBinding.llProgress.setVisibility(View.VISIBLE);
        mDataBinding.llResult.setVisibility(View.GONE);
        startTime();
    }

    private void GetRubbish(long size) {
        // With precision 1, 20,480 bytes becomes "20.0KB", split into "20.0" for the number view
        // and "KB" for the unit view.
        String strSize = ConvertUtils.byte2FitMemorySize(size, 1);
        String leftText = strSize.replaceAll("[^0-9.]", "");
        String rightText = strSize.replaceAll("[0-9.]", "");
        mDataBinding.tvRubbishSize.setText(leftText);
        mDataBinding.tvRubbishUnit.setText(rightText);
    }

    private void startTime() {
        rotateAnimator.start();
        // post runs the task on the next main-loop turn rather than immediately.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removing pending callbacks first keeps the task from running again; scale is reset so
        // the icon rests at full size.
        mHandler.removeCallbacks(mTaskUpdateTime);
        rotateAnimator.end();
        mDataBinding.ivRubbishScan.setScaleX(1);
        mDataBinding.ivRubbishScan.setScaleY(1);
    }

    /**
     * Created at construction, so it already exists when initData posts it.
     */
    private final Runnable mTaskUpdateTime = new TaskRunner(this, 0x16);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the pending post and animation when the screen is destroyed.
        stopTime();
    }

    public static int getFlag(RubbishActivity activity) {
        return activity.flag;
    }

    public static void setFlag(RubbishActivity activity, int flag) {
        activity.flag = flag;
    }

    public static Handler getHandler(RubbishActivity activity) {
        return activity.mHandler;
    }

    public static long getRubbishSize(RubbishActivity activity) {
        return activity.rubbishSize;
    }

    public static void updateRubbish(RubbishActivity activity, long size) {
        activity.GetRubbish(size);
    }

    public static void haltTime(RubbishActivity activity) {
        activity.stopTime();
    }
}
