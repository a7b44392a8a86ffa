/*
 * Maps binding variable id 0 to "_all", the only entry, in an array presized to one.
 */
package fileserver;

import android.util.SparseArray;

/**
 * BR ids of the file server module by number; it declares no variables, so only "_all" (0).
 */
public final class BrIdMap {
    public static final SparseArray<String> sKeys = new SparseArray<>(1);
    static {
        sKeys.put(0, "_all");
    }
}
