// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnConfirmListener (JitPack only, not served).
package com.lxj.xpopup.interfaces;

/**
 * Called when the confirm button of a confirm popup is pressed.
 */
public interface OnConfirmListener {
    void onConfirm();
}
