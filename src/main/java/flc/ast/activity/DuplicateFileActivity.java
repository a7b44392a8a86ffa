/*
 * Shows groups of near-duplicate media files handed over through the static start method, lets the
 * user tick whole groups or everything, and deletes the ticked files. Ticking a group sets the
 * checked flag of each file in it and keeps mPathList, the list of ticked URIs, in step.
 * updateDeleteButtonText then totals the ticked sizes and sets isDel, which gates the delete
 * button. On Android R and later the URIs go to a system delete request whose result comes back in
 * onActivityResult; earlier versions use a confirm dialog with a listener.
 */
package flc.ast.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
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
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.X_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MySimilarAdapter;
import flc.ast.bean.SimilarFileGroup;
import flc.ast.databinding.ActivityDuplicateFileBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.util.misc.ListenerAdapter;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.IntentUtil;

public class DuplicateFileActivity extends BaseAc<ActivityDuplicateFileBinding>  {

    private MySimilarAdapter similarAdapter;
    /**
     * Mirrors the select-all icon; toggleSelectAll flips it, and updateSelectAllState recomputes
     * it from the groups' selected flags.
     */
    private boolean mClickAll = false;

    /**
     * URIs, as strings, of the ticked files; updatePathForFile adds each only once. Both the
     * delete request and clearSelPath work from this list.
     */
    private List<String> mPathList;

    //检查是否选中了文件
    private boolean isDel = false;

    //删除
    public final int REQUEST_CODE_DELETE_IMAGE = 1000;

    /**
     * Set by start before launch and read by initData. Being static, it outlives this activity and
     * is shared with any later instance until start replaces it. The adapter is filled from it,
     * and clearSelPath removes an emptied group from both.
     */
    private static List<SimilarFileGroup> SelMediaList;

    @Override
    public int onCreate() {
        return R.layout.activity_duplicate_file;
    }

    @Override
    public void initView() {
        mDataBinding.rvFileList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        similarAdapter = new MySimilarAdapter();
        mDataBinding.rvFileList.setAdapter(similarAdapter);
        // Row taps come back through onItemClickCallback; clickListener and provider receive
        // helper objects bound to this activity.
        similarAdapter.setOnItemClickListener(this);
        similarAdapter.clickListener = new DuplicateFileDeleteListener(this);
        similarAdapter.provider = new ListenerAdapter(this, 20);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSelect.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

    }

    @Override
    public void initData() {
        mPathList = new ArrayList<>();
        // The empty view is the default and is swapped for the list only when groups were passed
        // in, so a null or empty list leaves the empty view showing.
        mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
        mDataBinding.rvFileList.setVisibility(View.GONE);
        if (SelMediaList != null && SelMediaList.size() > 0) {
            similarAdapter.setList(SelMediaList);
            mDataBinding.tvEmpty.setVisibility(View.GONE);
            mDataBinding.rvFileList.setVisibility(View.VISIBLE);
            // Checked flags left from an earlier visit are read back, so the delete list, the
            // select-all state and the delete button match what the list still shows.
            updatePathList();
            updateSelectAllState();
            if (!mPathList.isEmpty()) {
                updateDeleteButtonText();
            }
        }
    }

    /**
     * The groups are parked in the static field rather than put in the intent, so they must be
     * stored before the activity starts; a null list makes initData show the empty view.
     */
    public static void start(Context context, List<SimilarFileGroup> selMediaList) {
        Intent intent = IntentUtil.getIntent(context, DuplicateFileActivity.class);
        SelMediaList = selMediaList;
        context.startActivity(intent);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.ivSelect) {
            toggleSelectAll();
        } else if (id == R.id.tvDelete) {
            // isDel is set in updateDeleteButtonText and cleared after a delete, so deleting is
            // refused until a selection update has counted at least one checked file.
            if (isDel) {
                showDeleteDialog();
            } else {
                X_2.a(R.string.select_del_file_tip);
            }
        }
    }

    /**
     * A tap flips the group's selected flag and pushes the new value down to every file in it,
     * adding or removing each URI in mPathList. For example, selecting a group of 3 files adds 3
     * URIs, and tapping it again removes them. A null group, or a group with no file list, is
     * ignored.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof MySimilarAdapter) {
            SimilarFileGroup similarDuplicateGroup = similarAdapter.getItem(position);
            if (similarDuplicateGroup == null || similarDuplicateGroup.getFiles() == null) {
                return;
            }

            if (similarAdapter.getItem(position).isSelected()) {
                similarAdapter.getItem(position).setSelected(false);
            } else {
                similarAdapter.getItem(position).setSelected(true);
            }

            boolean isSelected = similarDuplicateGroup.isSelected();
            for (SelectMediaEntity media : similarDuplicateGroup.getFiles()) {
                media.setChecked(isSelected);
                updatePathForFile(media, isSelected);
            }

            // Only the tapped row is redrawn; the select-all icon and the delete label are then
            // recomputed from all groups.
            similarAdapter.notifyItemChanged(position);
            updateSelectAllState();
            updateDeleteButtonText();
        }
    }

    /**
     * Flips select-all and applies it to every group and file, so with three groups of two files,
     * selecting all puts six URIs in mPathList. With no group list only the icon changes.
     */
    private void toggleSelectAll() {
        mClickAll = !mClickAll;
        mDataBinding.ivSelect.setSelected(mClickAll);
        if (SelMediaList != null) {
            for (SimilarFileGroup dGroup : SelMediaList) {
                dGroup.setSelected(mClickAll);
                if (dGroup.getFiles() != null) {
                    for (SelectMediaEntity media : dGroup.getFiles()) {
                        media.setChecked(mClickAll);
                        updatePathForFile(media, mClickAll);
                    }
                }
            }
            // Resetting the list redraws every row with its new flags.
            similarAdapter.setList(SelMediaList);
            updateDeleteButtonText();
        }
    }


    /**
     * Adds the file's URI if it is absent, or removes it. remove drops only the first match, which
     * is enough because adds never duplicate.
     */
    private void updatePathForFile(SelectMediaEntity media, boolean isAdd) {
        String path = media.getUri();
        if (isAdd) {
            if (!mPathList.contains(path)) {
                mPathList.add(path);
            }
        } else {
            mPathList.remove(path);
        }
    }

    /**
     * Rebuilds mPathList from scratch out of the files' checked flags, so it reflects those flags
     * however they were set.
     */
    private void updatePathList() {
        mPathList.clear();
        if (SelMediaList != null) {
            for (SimilarFileGroup dGroup : SelMediaList) {
                if (dGroup.getFiles() != null) {
                    for (SelectMediaEntity media : dGroup.getFiles()) {
                        if (media.isChecked()) {
                            mPathList.add(media.getUri());
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts checked files and sums their sizes by walking every group instead of reading
     * mPathList, then formats the total with byte2FitMemorySize at precision 3. For example, two
     * checked files of 1,048,576 bytes give 2,097,152 bytes. isDel becomes true only when at least
     * one file is checked.
     */
    private void updateDeleteButtonText() {
        long selectedSize = 0;
        int selectedCount = 0;

        if (SelMediaList != null) {
            for (SimilarFileGroup dGroup : SelMediaList) {
                if (dGroup.getFiles() != null) {
                    for (SelectMediaEntity media : dGroup.getFiles()) {
                        if (media.isChecked()) {
                            selectedCount++;
                            selectedSize += media.getSize();
                        }
                    }
                }
            }
        }
        mDataBinding.tvDelete.setText(String.format(getString(R.string.str_delete_to_clean),
                ConvertUtils.byte2FitMemorySize(selectedSize, 3)));
        isDel = selectedCount > 0;
    }

    /**
     * Select-all counts as on only when the list is non-empty and every group is selected; a
     * single unselected group turns it off.
     */
    private void updateSelectAllState() {
        boolean areAllSelected = true;
        if (SelMediaList == null || SelMediaList.isEmpty()) {
            areAllSelected = false;
        } else {
            for (SimilarFileGroup group : SelMediaList) {
                if (!group.isSelected()) {
                    areAllSelected = false;
                    break;
                }
            }
        }
        mClickAll = areAllSelected;
        mDataBinding.ivSelect.setSelected(mClickAll);
    }


    /**
     * On Android R and later, every ticked URI string is parsed back into a Uri and passed to
     * MediaStore.createDeleteRequest, which asks the user to confirm. The loading dialog stays up
     * until onActivityResult dismisses it.
     */
    private void showDeleteDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showDialog(getString(R.string.delete_ing));
            ArrayList<Uri> idList = new ArrayList<>();
            for (int i = 0; i < mPathList.size(); i++) {
                Uri contentUri = Uri.parse(mPathList.get(i));
                idList.add(contentUri);
            }

            PendingIntent pendingIntent = MediaStore.createDeleteRequest(mContext.getContentResolver(), idList);
            try {
                // The outcome returns to onActivityResult under REQUEST_CODE_DELETE_IMAGE.
                startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE_DELETE_IMAGE, null,
                        0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
            }
        } else {
            // Older versions ask in a confirm dialog and leave the deleting to the listener.
            DialogUtil.asConfirm(mContext,
                    getString(R.string.str_affirm_delete),
                    getString(R.string.duplicate_delete_tip),
                    new DuplicateFileDeleteListener(this)).show();
        }
    }

    /**
     * On RESULT_OK the deleted files are dropped from the list. Any other result, such as the user
     * cancelling, keeps the selection and only dismisses the dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_DELETE_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    X_2.a(R.string.delete_dup_file_finished);
                    clearSelPath();
                    dismissDialog();
                } else {
                    X_2.a(R.string.delete_dup_file_failed);
                    dismissDialog();
                }
                break;
        }
    }

    /**
     * Walks groups from last to first so that removeAt does not shift indexes still to be visited.
     * Matching files are removed through the iterator, and their sizes are subtracted from the
     * group total. For example, a 3-file group of 9 MB with a ticked 4 MB file keeps 2 files and 5
     * MB.
     */
    private void clearSelPath() {

        if (!CollectionUtils.isEmpty(mPathList)) {
            // A set makes each URI lookup constant-time instead of a scan of the list.
            Set<String> pathSet = new HashSet<>(mPathList);
            for (int i = similarAdapter.getData().size() - 1; i >= 0; i--) {
                SimilarFileGroup group = similarAdapter.getItem(i);
                if (group != null && group.getFiles() != null) {
                    Iterator<SelectMediaEntity> iterator = group.getFiles().iterator();
                    while (iterator.hasNext()) {
                        SelectMediaEntity p = iterator.next();
                        if (pathSet.contains(p.getUri())) {
                            iterator.remove();
                            group.setTotalSize(group.getTotalSize() - p.getSize());
                        }
                    }
                    if (group.getFiles().isEmpty()) {
                        similarAdapter.removeAt(i);
                        SelMediaList.remove(group);
                    }
                }
            }
        }

        // The label, isDel and mPathList are reset, so a new selection is needed before the next
        // delete.
        mDataBinding.tvDelete.setText(R.string.str_delete);
        isDel = false;
        mPathList.clear();
        similarAdapter.notifyDataSetChanged();
        if (similarAdapter.getData().isEmpty()) {
            mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvFileList.setVisibility(View.GONE);
        }
    }

    /**
     * These static accessors let helper classes outside the activity read mPathList and call the
     * private update methods.
     */
    public static List<String> getPathList(DuplicateFileActivity activity) {
        return activity.mPathList;
    }

    public static void callClearSelPath(DuplicateFileActivity activity) {
        activity.clearSelPath();
    }

    public static void callUpdateDeleteButtonText(DuplicateFileActivity activity) {
        activity.updateDeleteButtonText();
    }

    public static void callUpdatePathList(DuplicateFileActivity activity) {
        activity.updatePathList();
    }

    public static void callUpdateSelectAllState(DuplicateFileActivity activity) {
        activity.updateSelectAllState();
    }

}
