// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): runs a task on the main thread, handed on to ThreadUtils.
package com.blankj.utilcode.util;

public final class P_2 {

    public static void a(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }
}
