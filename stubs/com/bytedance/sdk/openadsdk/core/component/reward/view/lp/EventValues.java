// Stand-in for the Pangle ad SDK (not served): fills an event's value set with its code and result type.
package com.bytedance.sdk.openadsdk.core.component.reward.view.lp;

import android.util.SparseArray;

public final class EventValues {

    /** Puts code under codeKey and resultType under typeKey. */
    public static void fill(int code, SparseArray<Object> values, int codeKey, int typeKey, Class<?> resultType) {
        values.put(codeKey, code);
        values.put(typeKey, resultType);
    }
}
