/*
 * Starts a runtime permission request from either an Activity or a Fragment. The grant result goes
 * to that component's onRequestPermissionsResult with the same requestCode.
 */
package permission;

import android.app.Activity;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

public abstract class PermissionRequester {
    public static void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, @IntRange(from = 0) int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(@NonNull Fragment fragment, @NonNull String[] permissions, @IntRange(from = 0) int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
