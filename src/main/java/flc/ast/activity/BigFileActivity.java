/*
 * Lists large files loaded in the background, lets the user select them one by one or all at once,
 * and deletes the selection. Selection lives in two places that are kept in step: each item's
 * selected flag and the URI strings in mPathList. Deleting splits the selection into images and
 * videos, judged by MIME type, and other files. On Android 11 and later, media goes through a
 * MediaStore delete request, and the other files are deleted only once onActivityResult reports
 * RESULT_OK. After a delete, clearSelPath reloads the list and resets the select-all toggle, label
 * and selection.
 */
package flc.ast.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.X_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.DocAdapter;
import flc.ast.databinding.ActivityBigFileBinding;
import helper.DeleteTaskHelper;
import app.misc.FileTaskHelper;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

/**
 * 大文件
 */
public class BigFileActivity extends BaseAc<ActivityBigFileBinding> {
    /**
     * Holds the URI strings of the selected items, added and removed together with each item's
     * selected flag.
     */
    private List<String> mPathList;
    /**
     * Holds the real paths of selected non-media files while the system delete request is pending,
     * so they are deleted only after RESULT_OK.
     */
    private List<String> mOtherList;
    private DocAdapter mDocAdapter;
    /**
     * True means the next ivSelect tap selects everything. False means it clears the selection.
     */
    private boolean mClickAll = true;
    /**
     * This request code links startIntentSenderForResult in showDeleteDialog to the branch in
     * onActivityResult.
     */
    public final int REQUEST_CODE_DELETE_IMAGE = 1000;

    @Override
    public int onCreate() {
        return R.layout.activity_big_file;
    }

    @Override
    public void initData() {
        mPathList = new ArrayList<>();
        mOtherList = new ArrayList<>();
        getBigFileData();
    }

    @Override
    public void initView() {
        mDataBinding.rvBigFile.setLayoutManager(new LinearLayoutManager(mContext));
        mDocAdapter = new DocAdapter();
        mDataBinding.rvBigFile.setAdapter(mDocAdapter);
        mDocAdapter.setOnItemClickListener(this);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSelect.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the system has removed the media items, so the held non-media files are
        // deleted and the list reloads. Any other result deletes neither kind and keeps the
        // selection.
        if (requestCode == REQUEST_CODE_DELETE_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                X_2.a(R.string.deleted_successfully);
                deleteOtherFile(mOtherList);
                dismissDialog();
            } else {
                X_2.a(R.string.delete_failed);
                dismissDialog();
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvDelete) {
            // hasSelFile checks the items' selected flags, not mPathList.
            if (hasSelFile()) {
                showDeleteDialog();
            } else {
                X_2.a(R.string.file_not_selected);
            }
        } else if (id == R.id.ivSelect) {
            // Select-all toggles only when CollectionUtils.isEmpty does not hold for the adapter
            // data.
            if (!CollectionUtils.isEmpty(mDocAdapter.getData())) {
                if (mClickAll) {
                    selectAllFile();
                } else {
                    unSelectAllFile();
                }
                mDocAdapter.notifyDataSetChanged();
            } else {
                X_2.b(this.getString(R.string.data_empty_toast));
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap flips the item's flag and adds or removes its URI. For example, selecting 2 of
        // 5 items formats the label with 2.
        if (mDocAdapter.getItem(position).isSelected()) {
            mDocAdapter.getItem(position).setSelected(false);
            mPathList.remove(mDocAdapter.getItem(position).getUri());
        } else {
            mDocAdapter.getItem(position).setSelected(true);
            mPathList.add(mDocAdapter.getItem(position).getUri());
        }
        mDocAdapter.notifyItemChanged(position);
        mDataBinding.tvDelete.setText(String.format(this.getString(R.string.has_selected_file), mPathList.size()));
        // This keeps the select-all toggle in step when the user selects or clears items one at a
        // time.
        hasSelectAll();
    }

    private void getBigFileData() {
        showDialog(this.getString(R.string.loading));
        // The loading dialog is shown first; loading then runs through RxUtil with a
        // BigFileLoadCallback bound to this activity.
        RxUtil.create(new BigFileLoadCallback(this));
    }

    public static DocAdapter getDocAdapter(BigFileActivity activity) {
        return activity.mDocAdapter;
    }

    public static List getPathList(BigFileActivity activity) {
        return activity.mPathList;
    }

    public static void callDeleteOtherFile(BigFileActivity activity, ArrayList list) {
        activity.deleteOtherFile(list);
    }

    private void selectAllFile() {
        mClickAll = false;
        // The list is cleared first so items already selected one by one are not added twice.
        mPathList.clear();
        mDataBinding.ivSelect.setSelected(true);
        for (MediaInfo mediaBean : mDocAdapter.getData()) {
            mPathList.add(mediaBean.getUri());
            mediaBean.setSelected(true);
        }
        mDataBinding.tvDelete.setText(String.format(this.getString(R.string.has_selected_file), mPathList.size()));
    }

    private void unSelectAllFile() {
        mPathList.clear();
        mClickAll = true;
        mDataBinding.ivSelect.setSelected(false);
        for (MediaInfo mediaBean : mDocAdapter.getData()) {
            mediaBean.setSelected(false);
        }
        mDataBinding.tvDelete.setText(String.format(this.getString(R.string.has_selected_file), mPathList.size()));
    }

    private boolean hasSelFile() {
        for (MediaInfo mediaBean : mDocAdapter.getData()) {
            if (mediaBean.isSelected()) {
                return true;
            }
        }
        return false;
    }

    private void hasSelectAll() {
        // Example: with 3 items, selecting each by tap leaves none unselected, so mClickAll
        // becomes false and the next ivSelect tap clears them all. With no items the loop never
        // runs, and the state reads as all selected.
        for (MediaInfo mediaBean : mDocAdapter.getData()) {
            if (!mediaBean.isSelected()) {
                mClickAll = true;
                mDataBinding.ivSelect.setSelected(false);
                return;
            }
        }
        mClickAll = false;
        mDataBinding.ivSelect.setSelected(true);
    }

    private void clearSelPath() {
        // getBigFileData starts the reload; the lines after it set the toggle, label and path list
        // back to their starting values.
        getBigFileData();
        // The reloaded items are all unselected.
        mClickAll = true;
        mDataBinding.ivSelect.setSelected(false);
        mDataBinding.tvDelete.setText(R.string.str_delete);
        mPathList.clear();
        mDocAdapter.notifyDataSetChanged();
    }

    private void deleteOtherFile(List<String> otherFileList) {
        // When CollectionUtils.isEmpty holds for the list, an empty list is iterated instead, so
        // nothing is deleted.
        for (String path : CollectionUtils.isEmpty(otherFileList) ? new ArrayList<String>() : otherFileList) {
            FileUtils.delete(path);
        }
        // Deleting always ends in clearSelPath, so the list is reloaded even when nothing was
        // deleted.
        clearSelPath();
    }

    private void showDeleteDialog() {
        if (!CollectionUtils.isEmpty(mOtherList)) {
            // Emptied so that paths from an earlier delete do not carry into this one.
            mOtherList.clear();
        }
        List<String> selFiles = new ArrayList<>();
        List<String> selOtherFiles = new ArrayList<>();
        for (String path : mPathList) {
            // Each URI string is resolved to a file path, and the MIME checks run on that path.
            // Images and videos keep their URI for MediaStore, while other files keep the resolved
            // path.
            String realPathFromUri = UriUtils.uri2File(Uri.parse(path)).getPath();
            if (MimeUtils.isVideoMimeType(realPathFromUri) || MimeUtils.isImgMimeType(realPathFromUri)) {
                selFiles.add(path);
            } else {
                selOtherFiles.add(realPathFromUri);
            }
        }
        mOtherList.addAll(selOtherFiles);
        // Android 11+: media files are deleted through a MediaStore delete request
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later, if any media is selected, one system delete request covers
            // all the media URIs. The non-media paths wait in mOtherList until onActivityResult.
            boolean isEmptyUriData = CollectionUtils.isEmpty(selFiles);
            if (!isEmptyUriData) {
                showDialog(this.getString(R.string.deleting));
                List<Uri> uriList = new ArrayList<>();
                for (int i = 0; i < selFiles.size(); i++) {
                    uriList.add(Uri.parse(selFiles.get(i)));
                }
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(mContext.getContentResolver(), uriList);
                try {
                    startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE_DELETE_IMAGE, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                }
            } else {
                // With no media selected, only the non-media paths are passed to FileTaskHelper,
                // behind a confirm dialog.
                DialogUtil.asConfirm(mContext, this.getString(R.string.delete_file_confirm), getString(R.string.confirm_to_delete), new FileTaskHelper(7, this, selOtherFiles)).show();
            }
        } else {
            // Before Android 11, both the media URIs and the other paths go to DeleteTaskHelper
            // behind a single confirm dialog.
            DialogUtil.asConfirm(mContext, this.getString(R.string.delete_file_confirm), getString(R.string.confirm_to_delete), new DeleteTaskHelper(7, this, selFiles, selOtherFiles)).show();
        }
    }
}
