// Stand-in for com.hjq.permissions.XXPermissions (JitPack only, not served): answers from the
// permissions the app holds.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class XXPermissions {

    /**
     * True only when every given permission is granted.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            // Checks special permissions (overlay, all-files access) like runtime ones, unlike
            // XXPermissions.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
