// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (JitPack only, not served).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * A popup placed just below the builder's atView (at the top left when there is none).
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(WindowManager.LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
        View atView = popupInfo.atView;
        // With no atView this stub stays top left, where XPopup throws; it also never flips above
        // atView.
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            params.x = location[0];
            params.y = location[1] + atView.getHeight();
            if (popupInfo.isCenterHorizontal) {
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                params.x = 0;
            }
        }
    }
}
