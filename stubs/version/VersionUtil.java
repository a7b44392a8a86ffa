// Stand-in for the Wi-Fi connect library's version check (not served): true from Android 10, where apps can no longer edit saved Wi-Fi configurations.
package version;

import android.os.Build;

public final class VersionUtil {
    public static boolean isNewApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
