// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): ToastUtils' toast shown as a window; TaskRunner task 6 removes it.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import app.task.TaskRunner;

public final class V_2 extends T_2 {
    private final int type;
    private WindowManager windowManager;

    /** A window of that type (toast, phone or overlay) on the app's window manager. */
    public V_2(int type) {
        this(X_2.b, type);
    }

    /** Type 0 is a panel on the top activity's window. */
    public V_2(X_2 settings, int type) {
        super(settings);
        this.type = type;
    }

    @Override
    public void d() {
        if (type == 0) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
            windowManager = activity.getWindowManager();
        } else {
            windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type == 0 ? WindowManager.LayoutParams.TYPE_APPLICATION_PANEL : type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.y = SizeUtils.dp2px(64);
        try {
            windowManager.addView(c, params);
        } catch (Exception e) {
            return;
        }
        ThreadUtils.runOnUiThreadDelayed(new TaskRunner(this, 6), 2000);
    }

    /** Removes the window. */
    @Override
    public void a() {
        if (windowManager != null) {
            try {
                windowManager.removeViewImmediate(c);
            } catch (Exception ignored) {
            }
            windowManager = null;
        }
    }
}
