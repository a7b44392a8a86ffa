// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): file operations, handed on to FileUtils.
package com.blankj.utilcode.util;

import java.io.File;
import java.util.ArrayList;

public final class l_2 {
    /** Buffer size in bytes for file copies. */
    public static int a = 524288;

    /** The file at a path, or null for a blank path. */
    public static File h(String path) {
        return FileUtils.getFileByPath(path);
    }

    /** Whether the file is an existing directory. */
    public static boolean l(File file) {
        return FileUtils.isDir(file);
    }

    /** Whether the file exists. */
    public static boolean m(File file) {
        return FileUtils.isFileExists(file);
    }

    /** Size of a file or directory as text, e.g. "1.500MB". */
    public static String k(String path) {
        return FileUtils.getSize(path);
    }

    /** Length of a file in bytes, -1 when it is not a file. */
    public static long j(File file) {
        return FileUtils.getLength(file);
    }

    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }

    public static boolean delete(File file) {
        return FileUtils.delete(file);
    }

    /** Copies a directory, or moves it when isMove is set. */
    public static boolean a(File srcDir, File destDir, boolean isMove) {
        return isMove ? FileUtils.moveDir(srcDir, destDir, null) : FileUtils.copy(srcDir, destDir);
    }

    /** Copies a file, or moves it when isMove is set. */
    public static boolean b(File srcFile, File destFile, boolean isMove) {
        return isMove ? FileUtils.moveFile(srcFile, destFile, null) : FileUtils.copy(srcFile, destFile);
    }

    /** The files in a directory that the filter accepts, also in subdirectories when isRecursive. */
    public static ArrayList<File> o(File dir, k_2 filter, boolean isRecursive) {
        return new ArrayList<>(FileUtils.listFilesInDirWithFilter(dir, filter, isRecursive));
    }
}
