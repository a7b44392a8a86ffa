// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): the file filter of FileUtils' listings.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;

public final class k_2 implements FileFilter {

    /** Kind 0, the only one the tree uses, accepts every file. */
    public k_2(int kind) {
    }

    @Override
    public boolean accept(File file) {
        return true;
    }
}
