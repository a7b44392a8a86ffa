/*
 * Click handler for the two items of a more-options popup, told apart by action: 0 opens the
 * new-folder popup and any other value opens the sort popup, each on the activity held by the
 * popup's listener.
 */
package jaldara;

import android.view.View;

import flc.ast.activity.AllFolderActivity;
import flc.ast.activity.AllFolderActivityListener;
import flc.ast.popup.MorePopup;

public final class MorePopupClickListener implements View.OnClickListener {
    public final int action;
    public final MorePopup popup;

    public MorePopupClickListener(final MorePopup popup, final int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 0:
                // Both branches dismiss first; without a listener the click only closes the popup.
                popup.dismiss();
                if (popup.listener != null) {
                    AllFolderActivity.callShowNewFolderPopup(((AllFolderActivityListener) popup.listener).activity);
                }
                return;
            default:
                popup.dismiss();
                if (popup.listener != null) {
                    AllFolderActivity.callShowSortPopup(((AllFolderActivityListener) popup.listener).activity);
                }
        }
    }
}
