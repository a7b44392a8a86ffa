/*
 * Records the checked option in the popup's sortType, which SortPopupClickListener reads on
 * confirm: aToZRb gives 0, sortByDateRb 1, sizeReverseRB 2.
 */
package jaldara;

import android.widget.RadioGroup;

import flc.ast.R;
import flc.ast.popup.SortPopup;

public final class SortCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final SortPopup popup;

    public SortCheckedListener(final SortPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        if (checkedId == R.id.aToZRb) {
            popup.sortType = 0;
            return;
        }
        if (checkedId == R.id.sortByDateRb) {
            popup.sortType = 1;
            return;
        }
        // Any other id leaves the previous sortType in place.
        if (checkedId == R.id.sizeReverseRB) popup.sortType = 2;
    }
}
