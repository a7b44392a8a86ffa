/*
 * Passes the package names from a search result to the app list fragment of the AeSearchActivity
 * held as the target.
 */
package handlers;

import com.valtaza.lanvibex.lib.ui.AeSearchActivity;

import java.util.List;

/**
 * Receives the package names AeAppSearcher finds. kind 2: target is the AeSearchActivity whose
 * app list fragment shows them.
 */
public class FolderCreateListener {
    /**
     * Typed as Object; onSearchResult casts it to AeSearchActivity, so any other target type fails
     * with a ClassCastException on the first result.
     */
    public final Object target;

    public FolderCreateListener(Object target, int kind) {
        this.target = target;
    }

    /**
     * Called on the main thread with the names that match the keyword.
     */
    public void onSearchResult(List<String> packageNames) {
        ((AeSearchActivity) target).mAppListFragment.setPackageNames(packageNames);
    }
}
