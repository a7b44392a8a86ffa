// Stand-in for the Alipay SDK's internal logger (not under this name in alipaysdk): writes to logcat.
package logging;

import android.util.Log;

public final class PayLog {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
