// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): ToastUtils' system toast.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class W_2 extends T_2 {

    public W_2(X_2 settings) {
        super(settings);
    }

    @Override
    public void d() {
        a.setDuration(Toast.LENGTH_SHORT);
        a.show();
    }
}
