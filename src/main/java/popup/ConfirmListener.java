/*
 * Confirm handler for a dialog; the permission request goes to whichever activity is on top when
 * the user confirms.
 */
package popup;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * kind 6: after the user agrees, asks for the installed-apps permission from the screen on top.
 * That screen loads the app list when it resumes with the permission granted.
 */
public class ConfirmListener implements OnConfirmListener {
    public final int kind;

    public ConfirmListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        Activity activity = ActivityUtils.getTopActivity();
        // With no top activity, the request is skipped without any message.
        if (activity != null) {
            // kind doubles as the request code, so the activity's permission result arrives with
            // requestCode equal to kind.
            ActivityCompat.requestPermissions(activity, new String[]{"com.android.permission.GET_INSTALLED_APPS"}, kind);
        }
    }
}
