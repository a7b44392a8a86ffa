// Stand-in for the Pangle ad SDK (not served): its plug-in context, a plain wrapper of the given context.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.ContextWrapper;

public class PluginContext extends ContextWrapper {

    public PluginContext(Context base) {
        super(base);
    }
}
