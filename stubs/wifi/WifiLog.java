// Stand-in for the Wi-Fi connect library's logger (not served): writes to logcat.
package wifi;

import android.util.Log;

public final class WifiLog {
    public static void log(String message) {
        Log.d("WifiConnector", message);
    }
}
