// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): a preferences file, handed on to SPUtils.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class z_2 {
    /** The preferences file itself. */
    public final SharedPreferences a;
    private final String name;

    private z_2(String name) {
        this.name = name;
        a = Utils.getApp().getSharedPreferences(StringUtils.isSpace(name) ? "spUtils" : name, Context.MODE_PRIVATE);
    }

    /** The preferences file of that name; a blank name is SPUtils' default file. */
    public static z_2 a(String spName) {
        return new z_2(spName);
    }

    /** The string under key, "" when absent. */
    public String b(String key) {
        return SPUtils.getInstance(name).getString(key);
    }
}
