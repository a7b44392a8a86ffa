/*
 * Wraps one Context as a single object; the reference cannot change after construction.
 */
package app.util.misc;

import android.content.Context;

/**
 * The context a kind 0 ListenerAdapter holds as its target.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
