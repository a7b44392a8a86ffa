// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (JitPack only, not served).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * A popup in the middle of the screen, getPopupWidth() wide when that is above 0.
 */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(WindowManager.LayoutParams params) {
        params.gravity = Gravity.CENTER;
        if (getPopupWidth() > 0) {
            params.width = getPopupWidth();
        }
    }
}
