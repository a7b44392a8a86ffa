/*
 * Handles a click by acting on the activity held as target, with the action chosen by the kind
 * fixed at construction.
 */
package listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import flc.ast.HomeActivity;

/**
 * Click handler chosen by kind. 3 (RubbishActivity) and 5 (SendShowQrActivity) close the screen;
 * 4 (ScanQrActivity, tvHome) goes back to the home screen.
 */
public class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The target must be an Activity for every kind, or this cast throws.
        Activity activity = (Activity) target;
        if (kind == 4) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
        } else {
            // Every kind other than 4 lands here, not just 3 and 5.
            activity.finish();
        }
    }
}
