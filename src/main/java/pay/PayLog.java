/*
 * Logs at error level under the tag pay, with the throwable's stack trace.
 */
package pay;

import android.util.Log;

/**
 * Error log of the pay module.
 */
public final class PayLog {
    public static void logError(Throwable throwable) {
        Log.e("pay", "error", throwable);
    }
}
