/*
 * Closes the CreateFolderPopup it holds on every click, whatever view was clicked.
 */
package handlers;

import android.view.View;

import flc.ast.popup.CreateFolderPopup;

/**
 * kind 7: the cancel button of a CreateFolderPopup, which only closes it.
 */
public class PopupClickListener implements View.OnClickListener {
    public final CreateFolderPopup popup;

    public PopupClickListener(CreateFolderPopup popup, int kind) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // v is ignored; the same popup is dismissed each time.
        popup.dismiss();
    }
}
