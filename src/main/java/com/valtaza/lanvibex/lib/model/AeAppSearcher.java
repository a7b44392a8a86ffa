/*
 * Keeps one lazily created instance that holds a main-thread handler, a search counter and a
 * single worker thread. search takes a new id, runs match on the worker and posts the result back
 * to the main thread, where it is dropped unless its id is still the latest. release bumps the
 * counter and stops the worker, so results still in flight are never delivered.
 */
package com.valtaza.lanvibex.lib.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import handlers.FolderCreateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Finds the non-system apps whose name or package name contains a keyword (ignoring case; an
 * empty keyword finds none, which clears the list). Searches run one at a time off the main thread, and only the latest
 * one delivers its result, on the main thread.
 */
public class AeAppSearcher {
    private static AeAppSearcher sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Incremented for every search and on release; a posted result is delivered only when the id
     * it captured still equals this value.
     */
    private final AtomicInteger mSearchId = new AtomicInteger();
    /**
     * Created on the first search and cleared by release, so a search after release starts a new
     * thread.
     */
    private ExecutorService mExecutor;

    public static synchronized AeAppSearcher getInstance() {
        if (sInstance == null) {
            sInstance = new AeAppSearcher();
        }
        return sInstance;
    }

    /**
     * Example: search "ca" takes id 1, then "cam" takes id 2; when result 1 reaches the main
     * thread the counter is 2, so only the "cam" result reaches the listener.
     */
    public synchronized void search(String keyword, FolderCreateListener listener) {
        int id = mSearchId.incrementAndGet();
        if (mExecutor == null) {
            mExecutor = Executors.newSingleThreadExecutor();
        }
        mExecutor.execute(() -> {
            // null becomes empty; otherwise the keyword is trimmed and lowercased with
            // Locale.ROOT, so " Cam " becomes "cam". Stale searches still run in full on the
            // single thread.
            List<String> result = match(keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT));
            mHandler.post(() -> {
                if (id == mSearchId.get()) {
                    listener.onSearchResult(result);
                }
            });
        });
    }

    private List<String> match(String keyword) {
        PackageManager pm = Utils.getApp().getPackageManager();
        List<String> result = new ArrayList<>();
        // An empty keyword returns an empty list without asking the package manager for the
        // installed apps.
        if (keyword.isEmpty()) {
            return result;
        }
        for (String packageName : AeUtil.getNoSystemInstalledPackageNames()) {
            // Falls back to the package name when the label cannot be read, so the app can still
            // match by package name.
            String label = packageName;
            try {
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                label = String.valueOf(pm.getApplicationLabel(info));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Both sides are lowercased with Locale.ROOT, so a match does not depend on the
            // device's language.
            if (label.toLowerCase(Locale.ROOT).contains(keyword) || packageName.toLowerCase(Locale.ROOT).contains(keyword)) {
                result.add(packageName);
            }
        }
        return result;
    }

    /**
     * Drops any pending search and stops the search thread.
     */
    public synchronized void release() {
        mSearchId.incrementAndGet();
        if (mExecutor != null) {
            // shutdownNow interrupts the running search and drops queued ones.
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }
}
