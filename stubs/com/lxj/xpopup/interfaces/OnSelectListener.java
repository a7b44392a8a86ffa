// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSelectListener (JitPack only, not served).
package com.lxj.xpopup.interfaces;

/**
 * Called with the position and text of the row picked in a list popup.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
