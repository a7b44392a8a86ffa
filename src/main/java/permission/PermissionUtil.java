/*
 * Wraps the utility library's grant check and never shows a request dialog.
 */
package permission;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Permission checks for callers that only need to know, not ask.
 */
public class PermissionUtil {

    /**
     * True only when every given permission is granted.
     */
    public static boolean isGranted(String... permissions) {
        return PermissionUtils.isGranted(permissions);
    }
}
