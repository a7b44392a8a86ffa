/*
 * Runs once to hand the activity back to AeSearchActivity.onSearchViewReady.
 */
package callbacks;

import com.valtaza.lanvibex.lib.ui.AeSearchActivity;

/**
 * Posted to the search view so that it expands once it is attached.
 */
public class SearchViewShowTask implements Runnable {
    public final Object target;

    /**
     * kind 1 is the only task: expanding the search view of target, an AeSearchActivity.
     */
    public SearchViewShowTask(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        // target must be an AeSearchActivity; any other object throws ClassCastException here.
        AeSearchActivity.onSearchViewReady((AeSearchActivity) target);
    }
}
