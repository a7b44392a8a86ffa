// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): ToastUtils' show calls and settings; the tree's TaskRunner task 5 shows the toast.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

import app.task.TaskRunner;

public final class X_2 {
    /** The default settings. */
    public static final X_2 b = new X_2();
    /** The toast shown last. */
    public static WeakReference<T_2> c;

    /** Icons left, top, right and bottom of the message; none by default. */
    public final Drawable[] a = new Drawable[4];

    /** Shows the string resource as a toast. */
    public static void a(int resId) {
        b(Utils.getApp().getString(resId));
    }

    /** Shows the text as a toast on the main thread. */
    public static void b(CharSequence text) {
        ThreadUtils.runOnUiThread(new TaskRunner(text));
    }
}
