/*
 * Binds one app-list row to its package. A kind of 0 sends clicks to the item handler and any
 * other kind to the more-options handler, each given the fragment, the stored package name and the
 * clicked view.
 */
package app.lanvibex.ui;

import android.view.View;

import com.valtaza.lanvibex.lib.ui.AeAppListFragment;

public final class AppListClickListener implements View.OnClickListener {
    public final int kind;
    public final AeAppListFragment fragment;
    public final String packageName;

    public AppListClickListener(AeAppListFragment fragment, String packageName, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AeAppListFragment.onPackageItemClick(fragment, packageName, view);
                return;
            default:
                AeAppListFragment.onPackageMoreClick(fragment, packageName, view);
                return;
        }
    }
}
