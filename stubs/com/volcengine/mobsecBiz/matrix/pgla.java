// Stand-in for the Volcengine security SDK (not served): its report call; the report goes nowhere.
package com.volcengine.mobsecBiz.matrix;

public final class pgla {

    public static void a(int code, int flags, int level, String message, Object extra) {
    }
}
