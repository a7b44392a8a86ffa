// Stand-in for the Pangle/GroMore ad SDK (not served): the gdt adapter's log, written to logcat.
package com.bytedance.msdk.adapter.gdt.base.utils;

import android.util.Log;

public final class MediationApiLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
