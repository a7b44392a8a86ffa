// Stand-in for the crash SDK's main-thread handler accessor (not served).
package looper;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    /** A Handler on the main looper. */
    public static Handler getInstance() {
        return new Handler(Looper.getMainLooper());
    }
}
