// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (JitPack only, not served): the builder's options.
package com.lxj.xpopup.core;

import android.view.View;

/**
 * Options that XPopup.Builder hands to a popup before it is shown.
 */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isTouchThrough = false;
    public boolean isCenterHorizontal = false;
    public View atView;
}
