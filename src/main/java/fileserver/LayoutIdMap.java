/*
 * Empty map with initial capacity 0, so every lookup in it returns null.
 */
package fileserver;

import java.util.HashMap;

/**
 * Layout ids of the file server module by root tag; the module has no binding layouts.
 */
public final class LayoutIdMap {
    public static final HashMap<String, Integer> sKeys = new HashMap<>(0);
}
