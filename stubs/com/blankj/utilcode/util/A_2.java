// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): ShellUtils' line separator.
package com.blankj.utilcode.util;

public final class A_2 {
    public static final String a = System.getProperty("line.separator");
}
