// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): an installed app's name and apk path, from AppUtils.AppInfo.
package com.blankj.utilcode.util;

public final class d {
    /** App name. */
    public final String b;
    /** Apk path. */
    public final String d;

    public d(String name, String apkPath) {
        this.b = name;
        this.d = apkPath;
    }
}
