// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): a file's absolute path, as PathUtils gives it.
package com.blankj.utilcode.util;

import java.io.File;

public final class t_2 {

    /** The absolute path of the file, "" for null. */
    public static String a(File file) {
        return file == null ? "" : file.getAbsolutePath();
    }
}
