/*
 * Pairs the scanning Activity with the sender address it read; both fields are final.
 */
package receive;

import android.app.Activity;

/**
 * The scan screen that read a sender's address, and that address.
 */
public class ReceiveTarget {
    public final Activity activity;
    public final String address;

    public ReceiveTarget(Activity activity, String address) {
        this.activity = activity;
        this.address = address;
    }
}
