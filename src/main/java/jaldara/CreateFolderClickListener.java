/*
 * Handles the confirm click of the new-folder popup by creating a folder with the typed name under
 * the activity's current root path, then refreshing the list and the move data.
 */
package jaldara;

import android.text.TextUtils;
import android.view.View;

import callbacks.FolderCreateListener;

import com.blankj.utilcode.util.X_2;

import flc.ast.R;
import flc.ast.activity.AllFolderActivity;
import flc.ast.databinding.PopupCreateFolderStyleBinding;
import flc.ast.popup.CreateFolderPopup;

import java.io.File;

public final class CreateFolderClickListener implements View.OnClickListener {
    public final CreateFolderPopup popup;
    public final PopupCreateFolderStyleBinding binding;

    public CreateFolderClickListener(final CreateFolderPopup popup, final PopupCreateFolderStyleBinding binding) {
        this.popup = popup;
        this.binding = binding;
    }

    @Override
    public final void onClick(final View v) {
        final String folderName = binding.nameEdit.getText().toString().trim();
        // A blank or whitespace-only name returns before dismissing, so the popup stays open.
        if (TextUtils.isEmpty(folderName)) return;
        popup.dismiss();

        final FolderCreateListener listener = (FolderCreateListener) popup.listener;
        // Without a listener the popup still closes but nothing is created.
        if (listener == null) return;

        final AllFolderActivity activity = (AllFolderActivity) listener.target;
        final File folder = new File(AllFolderActivity.getCurrentRootPath(activity), folderName);
        // An existing name only shows the folder_exists message and returns, skipping the reload
        // at the end.
        if (folder.exists()) {
            X_2.a(R.string.folder_exists);
            return;
        }
        if (folder.mkdirs()) {
            X_2.a(R.string.create_folder_result);
            AllFolderActivity.getDocumentsAdapter(activity).notifyDataSetChanged();
        } else {
            X_2.a(R.string.create_folder_failed);
        }
        // Runs after both success and failure of mkdirs, reloading the move data for the same root
        // path.
        AllFolderActivity.callGetMoveData(activity, AllFolderActivity.getCurrentRootPath(activity));
    }
}
