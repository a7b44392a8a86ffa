/*
 * Handles the two buttons of the sort popup. Action 0 only dismisses it; any other action
 * dismisses it and then sorts the activity's document list by the sortType that
 * SortCheckedListener stored on the popup.
 */
package jaldara;

import android.view.View;

import flc.ast.activity.AllFolderActivity;
import flc.ast.activity.AllFolderActivityListener;
import flc.ast.popup.SortPopup;

public final class SortPopupClickListener implements View.OnClickListener {
    public final int action;
    public final SortPopup popup;

    public SortPopupClickListener(final SortPopup popup, final int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 0:
                popup.dismiss();
                return;
            default:
                popup.dismiss();
                if (popup.listener != null) {
                    // Read after dismiss, so it is the last value SortCheckedListener stored
                    // before the click.
                    final int sortType = popup.sortType;
                    final AllFolderActivity activity = ((AllFolderActivityListener) popup.listener).activity;
                    // Each sort method gets the adapter's own data list; a sortType outside 0 to 2
                    // leaves the list as it is.
                    switch (sortType) {
                        case 0:
                            activity.sortByName(AllFolderActivity.getDocumentsAdapter(activity).getData());
                            break;
                        case 1:
                            activity.sortByDate(AllFolderActivity.getDocumentsAdapter(activity).getData());
                            break;
                        case 2:
                            activity.sortBySize(AllFolderActivity.getDocumentsAdapter(activity).getData());
                    }
                }
                return;
        }
    }
}
