// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): ToastUtils' cancel step before a new toast shows.
package com.blankj.utilcode.util;

public final class b implements Runnable {

    /** Kind 1, the only one the tree uses, cancels the toast X_2.c holds. */
    public b(int kind) {
    }

    @Override
    public void run() {
        T_2 toast = X_2.c == null ? null : X_2.c.get();
        if (toast != null) {
            toast.a();
        }
        X_2.c = null;
    }
}
