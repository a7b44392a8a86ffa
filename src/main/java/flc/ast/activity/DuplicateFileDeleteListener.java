/*
 * On confirmation, deletes each entry of a DuplicateFileActivity's path list through the content
 * resolver, then clears the selection, shows the success message and dismisses the dialog.
 */
package flc.ast.activity;

import android.net.Uri;

import com.blankj.utilcode.util.X_2;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.R;

public final class DuplicateFileDeleteListener implements OnConfirmListener {
    public final DuplicateFileActivity activity;

    public DuplicateFileDeleteListener(DuplicateFileActivity duplicateFileActivity) {
        this.activity = duplicateFileActivity;
    }

    @Override // com.lxj.xpopup.interfaces.OnConfirmListener
    public void onConfirm() {
        for (int i = 0; i < DuplicateFileActivity.getPathList(this.activity).size(); i++) {
            // Each entry is parsed as a content Uri, and the count of removed rows that delete
            // returns is ignored.
            this.activity.mContext.getContentResolver().delete(Uri.parse(DuplicateFileActivity.getPathList(this.activity).get(i)), null, null);
        }
        DuplicateFileActivity.callClearSelPath(this.activity);
        // The success message is shown however many rows the resolver actually removed.
        X_2.a(R.string.delete_suc);
        this.activity.dismissDialog();
    }
}
