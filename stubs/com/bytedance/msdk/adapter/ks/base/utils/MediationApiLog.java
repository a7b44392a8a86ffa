// Stand-in for the Pangle/GroMore ad SDK (not served): the ks adapter's log, written to logcat.
package com.bytedance.msdk.adapter.ks.base.utils;

import android.util.Log;

public final class MediationApiLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
