/*
 * Drives the tool tab, where four buttons pick a flashlight mode and a seek bar follows the system
 * screen brightness. Every mode change goes through setLightMode, which clears the main-thread
 * handler, sets the torch, then posts the strobe or SOS runnable. The mode and the handler are
 * exposed through static accessors, so those runnables, which are given this fragment, can read
 * them. Leaving the view resets to mode 0.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import app.task.TaskRunner;

import flc.ast.R;
import flc.ast.databinding.FragmentToolBinding;

import listener.BrightnessListener;
import listener.FlashBlinker;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkFlashUtil;

/**
 * Flashlight modes (0 off, 1 on, 2 strobe, 3 SOS) and the screen brightness bar.
 */
public class ToolFragment extends BaseNoModelFragment<FragmentToolBinding> {
    /**
     * The current flashlight mode, from 0 to 3; only setLightMode changes it.
     */
    private int lightMode = 0;
    /**
     * Bound to the main looper, so posted flash runnables run on the UI thread, one at a time and
     * in turn with click handling.
     */
    private final Handler flashHandler = new Handler(Looper.getMainLooper());

    public static int getLightMode(ToolFragment toolFragment) {
        return toolFragment.lightMode;
    }

    public static Handler getFlashHandler(ToolFragment toolFragment) {
        return toolFragment.flashHandler;
    }

    /**
     * Opens the system screen where the user lets this app change system settings, which writing
     * screen_brightness requires; the package: URI selects this app.
     */
    public static void requestWriteSettings(ToolFragment toolFragment) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + toolFragment.mContext.getPackageName()));
        toolFragment.startActivity(intent);
    }

    /**
     * Switching mode stops the loop of the previous one; strobe runs through TaskRunner's default
     * branch and SOS through FlashBlinker.
     */
    private void setLightMode(int mode) {
        // Drops every pending message and runnable on this handler, so a strobe or SOS loop that
        // re-posts itself here stops before the next mode starts; a loop posting elsewhere would
        // not be cancelled.
        flashHandler.removeCallbacksAndMessages(null);
        lightMode = mode;
        // The torch is on only in mode 1. Modes 2 and 3 start with it off and leave it to the
        // posted runnable; for example, mode 2 clears the queue, turns the torch off, then posts
        // TaskRunner(this, 29).
        StkFlashUtil.setFlashlightStatus(mode == 1);
        if (mode == 2) {
            flashHandler.post(new TaskRunner(this, 29));
        } else if (mode == 3) {
            flashHandler.post(new FlashBlinker(this));
        }
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this.mActivity, this.mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this.mActivity, this.mDataBinding.event5Container);
        this.mDataBinding.ivClear.setOnClickListener(this);
        this.mDataBinding.ivSwitch.setOnClickListener(this);
        this.mDataBinding.ivLogoLn.setOnClickListener(this);
        this.mDataBinding.ivScanSet.setOnClickListener(this);
        this.mDataBinding.ivCircle.setMax(255);
        // 255 matches the 0 to 255 range of screen_brightness, so progress maps one to one; if the
        // setting is missing, 128 is shown. For example, a stored 200 puts the thumb at 200 of
        // 255.
        this.mDataBinding.ivCircle.setProgress(Settings.System.getInt(this.mContext.getContentResolver(), "screen_brightness", 128));
        this.mDataBinding.ivCircle.setOnSeekBarChangeListener(new BrightnessListener(this));
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tool;
    }

    @Override
    public void onClickCallback(View view) {
        FragmentToolBinding binding = (FragmentToolBinding) this.mDataBinding;
        // Views are compared by identity, so a click on any other view passes through every branch
        // and changes nothing.
        if (view == binding.ivClear) {
            setLightMode(0);
        } else if (view == binding.ivSwitch) {
            setLightMode(1);
        } else if (view == binding.ivLogoLn) {
            setLightMode(2);
        } else if (view == binding.ivScanSet) {
            setLightMode(3);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving in modes 1 to 3 turns the torch off and clears pending runnables; mode 0 is
        // skipped because reaching it already did this, or nothing was started.
        if (lightMode != 0) {
            setLightMode(0);
        }
    }
}
