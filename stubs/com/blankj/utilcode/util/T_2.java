// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): ToastUtils' toast base, filled by TaskRunner task 5.
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public abstract class T_2 {
    public final Toast a;
    /** The settings. */
    public final X_2 b;
    /** The view shown. */
    public View c;

    T_2(X_2 settings) {
        b = settings;
        a = new Toast(Utils.getApp());
    }

    /** Hands view c to the toast. */
    public void c() {
        a.setView(c);
    }

    /** Shows the toast. */
    public abstract void d();

    /** Cancels the toast. */
    public void a() {
        a.cancel();
    }
}
