// Stand-in for the maker's transfer module (com.valtaza.file.transfer, not served): the module's
// own send QR page; the app shows flc.ast.activity.SendShowQrActivity instead.
package com.valtaza.file.transfer.base;

import androidx.fragment.app.Fragment;

/**
 * Draws the page once the permissions it asked for are granted.
 */
public abstract class BaseSendShowQrFragment extends Fragment {
    public abstract void initAfterGetPermission();
}
