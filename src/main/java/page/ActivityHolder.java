/*
 * The field is final, so the held screen cannot be replaced after construction.
 */
package page;

import android.app.Activity;

/**
 * Holds a screen for TaskRunner task 25, which finishes it.
 */
public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
