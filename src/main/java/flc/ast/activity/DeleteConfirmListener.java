/*
 * Once the user confirms, deletes the file behind one row of an AllFolderActivity's documents
 * adapter, reports the outcome through X_2.a, and reloads the current folder.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.X_2;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.R;
import jaldara.FolderConfirmListener;

public final class DeleteConfirmListener implements FolderConfirmListener, OnConfirmListener {
    public final AllFolderActivity activity;
    /**
     * Adapter index of the row to delete. It is read only when the confirm fires, so it must still
     * point at the same item then.
     */
    public final int position;

    public DeleteConfirmListener(AllFolderActivity allFolderActivity, int position) {
        this.activity = allFolderActivity;
        this.position = position;
    }

    @Override // com.lxj.xpopup.interfaces.OnConfirmListener
    public void onConfirm() {
        AllFolderActivity allFolderActivity = this.activity;
        boolean deleted = FileUtils.delete(AllFolderActivity.getDocumentsAdapter(allFolderActivity).getItem(this.position).getPath());
        X_2.a(deleted ? R.string.delete_suc : R.string.delete_failed);
        // The listing is reloaded from the activity's current root path whether or not the delete
        // succeeded.
        AllFolderActivity.callGetMoveData(allFolderActivity, AllFolderActivity.getCurrentRootPath(allFolderActivity));
    }
}
