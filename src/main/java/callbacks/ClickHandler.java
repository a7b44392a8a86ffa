/*
 * Routes a click to one of two static handlers by kind, casting target to the type that handler
 * needs.
 */
package callbacks;

import android.view.View;

import com.valtaza.lanvibex.lib.model.AeExportInfo;
import com.valtaza.lanvibex.lib.ui.AeExportedFragment;
import com.valtaza.lanvibex.lib.ui.AeSearchActivity;

/**
 * Click handler chosen by kind. 1: the delete-confirm button for an export (target is the
 * AeExportInfo). 2: the back button of AeSearchActivity.
 */
public class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 1 is taken as the back button, so target must then be an
        // AeSearchActivity or the cast throws ClassCastException.
        if (kind == 1) {
            AeExportedFragment.onDelConfirmed((AeExportInfo) target, v);
        } else {
            AeSearchActivity.onBackClicked((AeSearchActivity) target, v);
        }
    }
}
