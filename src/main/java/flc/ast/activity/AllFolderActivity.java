/*
 * Browses folders on external storage as a list, starting at the storage root. mCurrentRootPath
 * holds the folder being shown: tapping a folder moves into it and back moves to its parent, and
 * each move refills mMediaBeanList and hands it to the adapter. The root listing shows only
 * folders and sorts them, while deeper listings show every entry in listing order. Paste copies
 * the path saved under the "copy_file" shared-preferences key into the current folder. Popups for
 * more actions, sorting, info, deleting and new folders are built with XPopup, and static helpers
 * expose private state and methods to code outside the class.
 */
package flc.ast.activity;

import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.X_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import app.task.MediaSortComparator;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.DocumentsAdapter;
import flc.ast.databinding.ActivityAllFolderBinding;
import flc.ast.popup.CreateFolderPopup;
import flc.ast.popup.FileEditPopup;
import flc.ast.popup.InfoPopup;
import flc.ast.popup.MorePopup;
import flc.ast.popup.SortPopup;
import listener.FolderCreateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import util.StringCutter;

/**
 * 全部文件夹
 */
public class AllFolderActivity extends BaseAc<ActivityAllFolderBinding> {
    private String mCurrentRootPath;
    /**
     * Records the last sort the user chose: the three sortBy methods set it to 0 for name, 1 for
     * date and 2 for size.
     */
    private int pos;
    /**
     * Each load clears and refills this same list before passing it to setList, so sorting it in
     * place and notifying the adapter changes what is shown.
     */
    private List<MediaInfo> mMediaBeanList;
    private DocumentsAdapter mDocumentsAdapter;

    private SortPopup mSortPopup;

    @Override
    public int onCreate() {
        return R.layout.activity_all_folder;
    }

    @Override
    public void initData() {
        pos = 0;
        // The storage root is both where browsing starts and the point at which back leaves the
        // screen.
        mCurrentRootPath = Environment.getExternalStorageDirectory().getPath();
        mMediaBeanList = new ArrayList<>();

        getRootPath();
    }

    @Override
    public void initView() {
        mDataBinding.rvFolder.setLayoutManager(new LinearLayoutManager(mContext));
        mDocumentsAdapter = new DocumentsAdapter();
        mDataBinding.rvFolder.setAdapter(mDocumentsAdapter);
        mDocumentsAdapter.addChildClickViewIds(R.id.ivMore);
        mDocumentsAdapter.setOnItemChildClickListener(this);
        mDocumentsAdapter.setOnItemClickListener(this);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivMoreMenu.setOnClickListener(this);
        mDataBinding.ivPaste.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // At the storage root, back finishes the activity as usual; deeper in, it moves up one
        // level and reloads instead.
        if (mCurrentRootPath.equals(Environment.getExternalStorageDirectory().getPath())) {
            super.onBackPressed();
            return;
        }
        // parent directory of the current path, ending with a separator
        String path = "";
        if (!StringUtils.isSpace(mCurrentRootPath)) {
            int lastIndexOf = mCurrentRootPath.lastIndexOf(File.separator);
            if (lastIndexOf != -1) {
                // Example: for "/sd/Download/a" the last separator is at index 12, so the
                // substring up to index 13 gives "/sd/Download/".
                path = mCurrentRootPath.substring(0, lastIndexOf + 1);
            }
        }
        mCurrentRootPath = path;
        // The StringCutter.cutEnds result is compared with the root again, so that returning to
        // the root gets the folder-only, sorted listing rather than the full one.
        mCurrentRootPath = StringCutter.cutEnds(1, 0, mCurrentRootPath);
        if (mCurrentRootPath.equals(Environment.getExternalStorageDirectory().getPath())) {
            getRootPath();
        } else {
            getMoveData(mCurrentRootPath);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.ivMoreMenu) {
            showMorePopup(view);
        } else if (id == R.id.ivPaste) {
            CopyFile();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The ivMore child opens the edit popup. Any other click enters the item only when FileUtils.isDir
        // holds for it.
        MediaInfo item = mDocumentsAdapter.getItem(position);
        if (view.getId() == R.id.ivMore) {
            // ivMore is the only child view id registered in initView, so this branch handles only
            // taps on that icon.
            showFileEditPopup(position, view);
        } else {
            if (FileUtils.isDir(FileUtils.getFileByPath(item.getPath()))) {
                mCurrentRootPath = item.getPath();
                getMoveData(mCurrentRootPath);
            }
        }
    }

    public void sortByName(List<MediaInfo> mediaInfo) {
        pos = 0;
        // Sorts the given list in place with comparator mode 1 and redraws the whole adapter;
        // sortByDate and sortBySize follow the same pattern with modes 2 and 3.
        Collections.sort(mediaInfo, new MediaSortComparator(1));
        mDocumentsAdapter.notifyDataSetChanged();
    }

    public void sortByDate(List<MediaInfo> mediaInfo) {
        pos = 1;
        Collections.sort(mediaInfo, new MediaSortComparator(2));
        mDocumentsAdapter.notifyDataSetChanged();
    }

    public void sortBySize(List<MediaInfo> mediaInfo) {
        pos = 2;
        Collections.sort(mediaInfo, new MediaSortComparator(3));
        mDocumentsAdapter.notifyDataSetChanged();
    }

    public void sortBySize() {
        // Uses comparator mode 4 on mMediaBeanList without notifying the adapter or changing pos;
        // getRootPath calls it just before setList, so the new order is shown anyway.
        Collections.sort(mMediaBeanList, new MediaSortComparator(4));
    }

    /**
     * These static accessors and call helpers let other classes reach the private path, adapter
     * and popup methods of a given activity instance.
     */
    public static String getCurrentRootPath(AllFolderActivity activity) {
        return activity.mCurrentRootPath;
    }

    public static DocumentsAdapter getDocumentsAdapter(AllFolderActivity activity) {
        return activity.mDocumentsAdapter;
    }

    public static void callDeleteDocPopup(AllFolderActivity activity, int position) {
        activity.deleteDocPopup(position);
    }

    public static void callGetMoveData(AllFolderActivity activity, String path) {
        activity.getMoveData(path);
    }

    public static void callShowInfoPopup(AllFolderActivity activity, int position) {
        activity.showInfoPopup(position);
    }

    public static void callShowNewFolderPopup(AllFolderActivity activity) {
        activity.showNewFolderPopup();
    }

    public static void callShowSortPopup(AllFolderActivity activity) {
        activity.showSortPopup();
    }

    private void CopyFile() {
        // The source path is read from the "copy_file" key. That key is removed after a paste that
        // copied, so a copied item is pasted only once; a failed paste keeps it.
        File file = new File(SPUtils.getInstance().getString("copy_file"));
        File dir = new File(mCurrentRootPath);
        // The destination folder is created if it is missing, so the copy has a target.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The copy keeps the source name: a source ".../b/x.pdf" pasted into "/sd/Download"
        // becomes "/sd/Download/x.pdf".
        File file1 = new File(dir.getPath() + File.separator + file.getName());
        boolean copied = FileUtils.copy(file, file1);
        if (!copied) {
            X_2.a(R.string.paste_failed);
            return;
        }
        X_2.a(R.string.paste_successfully);
        SPUtils.getInstance().remove("copy_file");
        // The current folder is reloaded so the pasted entry appears.
        getMoveData(mCurrentRootPath);
    }

    private void getRootPath() {
        mDataBinding.tvCurrentPath.setText(this.getString(R.string.current_root_path, mCurrentRootPath));
        List<File> list = FileUtils.listFilesInDir(FileUtils.getFileByPath(mCurrentRootPath), false);
        // An empty folder shows the placeholder text and hides the list, and returns without
        // touching mMediaBeanList or the adapter.
        if (list.size() == 0) {
            mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvFolder.setVisibility(View.GONE);
            return;
        }
        mDataBinding.tvEmpty.setVisibility(View.GONE);
        mDataBinding.rvFolder.setVisibility(View.VISIBLE);
        mMediaBeanList.clear();
        for (File file : list) {
            // The root listing keeps only entries for which FileUtils.isDir holds.
            if (FileUtils.isDir(file)) {
                // The last-modified time is stored in seconds: 1,700,000,000,500 ms becomes
                // 1,700,000,000.
                mMediaBeanList.add(new MediaInfo(file.getPath(), file.getName(), file.length(), file.lastModified() / 1000, null, null));
            }
        }
        sortBySize();
        // The list scrolls to the top before the new data is set, so each folder opens at its
        // first entry.
        mDataBinding.rvFolder.scrollToPosition(0);
        mDocumentsAdapter.setList(mMediaBeanList);
    }

    private void getMoveData(String path) {
        mDataBinding.tvCurrentPath.setText(this.getString(R.string.current_root_path, path));
        // Unlike getRootPath, this lists every entry, files included, and applies no sort.
        List<File> list = FileUtils.listFilesInDir(FileUtils.getFileByPath(path), false);
        if (list.size() == 0) {
            mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvFolder.setVisibility(View.GONE);
            return;
        }
        mDataBinding.tvEmpty.setVisibility(View.GONE);
        mDataBinding.rvFolder.setVisibility(View.VISIBLE);
        mMediaBeanList.clear();
        for (File file : list) {
            mMediaBeanList.add(new MediaInfo(file.getPath(), file.getName(), file.length(), file.lastModified() / 1000, null, null));
        }
        mDataBinding.rvFolder.scrollToPosition(0);
        mDocumentsAdapter.setList(mMediaBeanList);
    }

    private void showInfoPopup(int pos) {
        InfoPopup permissionPopup = new InfoPopup(mContext);
        // The popup learns which item to describe through its filePath field, which is set before
        // show.
        permissionPopup.filePath = mDocumentsAdapter.getItem(pos).getPath();
        new XPopup.Builder(mContext).hasShadowBg(true).dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(permissionPopup)
                .show();
    }

    private void deleteDocPopup(int position) {
        // Confirming goes to a DeleteConfirmListener bound to this activity and list position.
        new XPopup.Builder(mContext)
                .asConfirm(getString(R.string.move_to_trash),getString(R.string.confirm_to_delete), new DeleteConfirmListener(this, position))
                .show();
    }

    private void showNewFolderPopup() {
        CreateFolderPopup CreateFolderPopup = new CreateFolderPopup(mContext);
        CreateFolderPopup.setListener(new FolderCreateListener(this, 20));
        // Outside taps do not close this popup, so it closes only through its own controls.
        new XPopup.Builder(mContext).hasShadowBg(true).dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(CreateFolderPopup)
                .show();
    }

    private void showMorePopup(View view) {
        MorePopup MorePopup = new MorePopup(mContext);
        MorePopup.setListener(new AllFolderActivityListener(this));
        new XPopup.Builder(mContext).hasShadowBg(false).dismissOnTouchOutside(true)
                .atView(view)
                .isDestroyOnDismiss(true)
                .asCustom(MorePopup)
                .show();
    }

    private void showSortPopup() {
        // A single SortPopup is created on first use and kept. Because isDestroyOnDismiss is
        // false, it is shown again on later calls, while its listener is replaced each time.
        if (mSortPopup == null) {
            mSortPopup = new SortPopup(mContext);
        }
        mSortPopup.setListener(new AllFolderActivityListener(this));
        new XPopup.Builder(mContext).hasShadowBg(true).dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .asCustom(mSortPopup)
                .show();
    }

    private void showFileEditPopup(int pos, View view) {
        FileEditPopup filePopup = new FileEditPopup(mContext);
        filePopup.filePath = mDocumentsAdapter.getItem(pos).getPath();
        // The edit popup gets the same DeleteConfirmListener type as the delete confirmation,
        // bound to the tapped position.
        filePopup.setListener(new DeleteConfirmListener(this, pos));
        new XPopup.Builder(mContext).hasShadowBg(false).dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .atView(view)
                .asCustom(filePopup)
                .show();
    }
}
