// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): hands on to SDCardUtils and StringUtils.
package com.blankj.utilcode.util;

public final class c0 {

    /** Whether external storage is mounted. */
    public static boolean f() {
        return SDCardUtils.isSDCardEnableByEnvironment();
    }

    /** Whether the text is null or only whitespace. */
    public static boolean g(String text) {
        return StringUtils.isSpace(text);
    }
}
