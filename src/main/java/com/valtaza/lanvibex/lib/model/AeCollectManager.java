/*
 * Keeps one lazily created instance and reads the set from SharedPreferences on every call, so it
 * holds no state of its own. Adding or removing reads a copy of the set, changes it and writes it
 * back under the same key.
 */
package com.valtaza.lanvibex.lib.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashSet;
import java.util.Set;

/**
 * The package names the user collected, kept in SharedPreferences.
 */
public class AeCollectManager {
    private static final String KEY_PACKAGE_NAMES = "package_names";
    private static AeCollectManager sInstance;

    public static synchronized AeCollectManager getInstance() {
        if (sInstance == null) {
            sInstance = new AeCollectManager();
        }
        return sInstance;
    }

    private SharedPreferences getPreferences() {
        return Utils.getApp().getSharedPreferences("ae_collect", Context.MODE_PRIVATE);
    }

    private Set<String> getPackageNames() {
        // Copies the stored set, since the set SharedPreferences returns must not be changed in
        // place; a missing key gives an empty set.
        return new HashSet<>(getPreferences().getStringSet(KEY_PACKAGE_NAMES, new HashSet<>()));
    }

    public boolean isCollected(String packageName) {
        return getPackageNames().contains(packageName);
    }

    public void addPackageName(String packageName) {
        Set<String> names = getPackageNames();
        // Adding a name already present leaves one entry; removing an absent name leaves the set
        // unchanged.
        names.add(packageName);
        // apply writes to disk in the background but updates the in-memory value at once, so an
        // isCollected call right after sees the change.
        getPreferences().edit().putStringSet(KEY_PACKAGE_NAMES, names).apply();
    }

    public void delPackageName(String packageName) {
        Set<String> names = getPackageNames();
        names.remove(packageName);
        getPreferences().edit().putStringSet(KEY_PACKAGE_NAMES, names).apply();
    }
}
