/*
 * Holds the activity and two lists until the user confirms, then runs the whole delete inside the
 * confirm callback.
 */
package helper;

import android.net.Uri;

import com.blankj.utilcode.util.X_2;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.R;
import flc.ast.activity.BigFileActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Big-file delete below Android 11, once confirmed: deletes the chosen media through the
 * ContentResolver, then the other files by path, and reloads the list.
 */
public class DeleteTaskHelper implements OnConfirmListener {
    public final BigFileActivity activity;
    public final List<String> uriList;
    public final List<String> otherList;

    public DeleteTaskHelper(int kind, BigFileActivity activity, List<String> uriList, List<String> otherList) {
        this.activity = activity;
        this.uriList = uriList;
        this.otherList = otherList;
    }

    @Override
    public void onConfirm() {
        // Each entry must parse as a content URI; delete with a null selection and null arguments
        // removes the item that URI names.
        for (String uri : uriList) {
            activity.getContentResolver().delete(Uri.parse(uri), null, null);
        }
        // A new ArrayList is passed, so changes made to it during deletion do not reach otherList.
        BigFileActivity.callDeleteOtherFile(activity, new ArrayList<>(otherList));
        X_2.a(R.string.deleted_successfully);
        // The dialog is dismissed only after both delete steps and the message call have returned.
        activity.dismissDialog();
    }
}
