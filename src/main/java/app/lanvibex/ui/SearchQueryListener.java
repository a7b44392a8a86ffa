/*
 * Passes every change of the query text to the search activity; submitting does nothing extra.
 */
package app.lanvibex.ui;

import androidx.appcompat.widget.SearchView;

import com.valtaza.lanvibex.lib.ui.AeSearchActivity;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final AeSearchActivity activity;

    public SearchQueryListener(AeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        activity.search(newText);
        // Returning false leaves the SearchView's default handling in place, as onQueryTextSubmit
        // does too.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }
}
