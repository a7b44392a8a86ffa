// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): a permission result callback, shaped as PermissionUtils.SingleCallback.
package com.blankj.utilcode.util;

import java.util.List;

public interface x_2 {
    void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever, List<String> denied);
}
