// Stand-in for the Pangle ad SDK (not served): opens a preferences file.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesOpener {

    public static SharedPreferences open(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
