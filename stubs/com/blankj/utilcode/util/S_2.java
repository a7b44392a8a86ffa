// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): TimeUtils' per-thread cache of date formats by pattern.
package com.blankj.utilcode.util;

import support.UtilsHolder;

public final class S_2 {
    public static final UtilsHolder a = new UtilsHolder();
}
