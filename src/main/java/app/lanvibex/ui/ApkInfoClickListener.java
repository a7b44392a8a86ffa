/*
 * Routes one click to the APK info activity's handlers: a kind of 0 runs the back handling, and
 * any other value runs the search handling, each given the activity and the clicked view.
 */
package app.lanvibex.ui;

import android.view.View;

import com.valtaza.lanvibex.lib.ui.AeDefApkInfoActivity;

public final class ApkInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final AeDefApkInfoActivity activity;

    public ApkInfoClickListener(AeDefApkInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AeDefApkInfoActivity.onBackClick(activity, view);
                return;
            default:
                AeDefApkInfoActivity.onSearchClick(activity, view);
                return;
        }
    }
}
