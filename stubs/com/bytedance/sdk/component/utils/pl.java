// Stand-in for the Pangle ad SDK (not served): its log of caught errors, written to logcat.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class pl {

    public static void xj(Throwable throwable) {
        Log.w("pl", throwable);
    }
}
