// Stand-in for the Pangle ad SDK (not served): its log of caught errors, written to logcat.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class ErrorLogger {

    public static void log(Throwable throwable) {
        Log.w("ErrorLogger", throwable);
    }
}
