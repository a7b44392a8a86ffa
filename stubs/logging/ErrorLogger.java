// Stand-in for the device-identifier SDK's error logger (not served): writes to logcat.
package logging;

import android.util.Log;

public final class ErrorLogger {
    public static void log(Throwable throwable) {
        Log.e("identifier", "error", throwable);
    }
}
