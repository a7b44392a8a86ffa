/*
 * Popup attached to a file entry that offers an info action and, for recently modified files, a
 * delete action. Each click dismisses the popup first and then routes to AllFolderActivity through
 * the listener, which must be a DeleteConfirmListener carrying the activity and the item position.
 * filePath must be set before the popup is created, since onCreate reads it to decide which
 * actions appear.
 */
package flc.ast.popup;

import flc.ast.R;
import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.FileUtils;
import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.activity.AllFolderActivity;
import flc.ast.activity.DeleteConfirmListener;
import flc.ast.databinding.PopupFileEditStyleBinding;

import jaldara.FileEditListener;

import java.io.File;
import java.util.Date;

public class FileEditPopup extends AttachPopupView implements View.OnClickListener {
    public String filePath;
    public FileEditListener listener;

    /**
     * Cutoff for the recent check: current time minus 86,400,000 ms, which is 24 hours.
     */
    public static Date getDeviceStartDate() {
        return new Date(System.currentTimeMillis() - 86400000);
    }

    public void setListener(FileEditListener fileEditListener) {
        this.listener = fileEditListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_file_edit_style;
    }

    public FileEditPopup(Context context) {
        super(context);
    }

    /**
     * Both branches dismiss before calling back, and a null listener makes the click only close
     * the popup.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvFileInfo) {
            dismiss();
            FileEditListener fileEditListener = this.listener;
            if (fileEditListener != null) {
                // The cast throws ClassCastException for any other FileEditListener
                // implementation.
                DeleteConfirmListener deleteConfirmListener = (DeleteConfirmListener) fileEditListener;
                AllFolderActivity.callShowInfoPopup(deleteConfirmListener.activity, deleteConfirmListener.position);
            }
        } else if (id == R.id.tvFileDelete) {
            dismiss();
            FileEditListener fileEditListener = this.listener;
            if (fileEditListener != null) {
                DeleteConfirmListener deleteConfirmListener = (DeleteConfirmListener) fileEditListener;
                // The activity receives the position from the listener, not this popup's filePath.
                AllFolderActivity.callDeleteDocPopup(deleteConfirmListener.activity, deleteConfirmListener.position);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PopupFileEditStyleBinding popupFileEditStyleBinding = (PopupFileEditStyleBinding) DataBindingUtil.bind(getPopupImplView());
        // The info entry is always clickable; the delete entry gets its listener only when it is
        // shown below.
        popupFileEditStyleBinding.infoView.setOnClickListener(this);
        File file = FileUtils.getFileByPath(this.filePath);
        file.getAbsolutePath();
        long lastModified = file.lastModified();
        // the extra action is offered only for files modified within the last 24 hours
        if (new Date(lastModified).after(getDeviceStartDate())) {
            // Example: a file modified 3 hours ago is after the cutoff, so the divider and delete
            // entry appear; one modified two days ago takes the path below and both are hidden.
            popupFileEditStyleBinding.deleteDivider.setVisibility(View.VISIBLE);
            popupFileEditStyleBinding.deleteView.setVisibility(View.VISIBLE);
            popupFileEditStyleBinding.deleteView.setOnClickListener(this);
            return;
        }
        // GONE rather than INVISIBLE, so the hidden entries take no space in the layout.
        popupFileEditStyleBinding.deleteDivider.setVisibility(View.GONE);
        popupFileEditStyleBinding.deleteView.setVisibility(View.GONE);
    }
}
