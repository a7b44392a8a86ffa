/*
 * Binds the all-folder screen's layout to its views. A static table maps six view ids to slots 1
 * to 6, the constructor looks those views up once and hands them to the parent, and a single dirty
 * flag tracks whether a rebind is pending. No variables or observable fields are bound, so a
 * rebind only clears the flag.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityAllFolderBindingImpl extends ActivityAllFolderBinding {

    /**
     * Every index here must stay within the array size given to mapBindings (7 here); slot 0 is
     * not read below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Holds 0x1 after invalidateAll and 0 after executeBindings; every read and write happens
     * inside synchronized (this).
     */
    public long mDirtyFlags;

    // Maps view ids to their binding indexes
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivPaste, 2);
        sViewsWithIds.put(R.id.ivMoreMenu, 3);
        sViewsWithIds.put(R.id.tvCurrentPath, 4);
        sViewsWithIds.put(R.id.tvEmpty, 5);
        sViewsWithIds.put(R.id.rvFolder, 6);
    }

    public ActivityAllFolderBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivPaste,
            ImageView ivMoreMenu, TextView tvEmpty, RecyclerView rvFolder, TextView ivBack,
            TextView tvCurrentPath) {
        super(bindingComponent, root, ivPaste, ivMoreMenu, tvEmpty, rvFolder, ivBack,
                tvCurrentPath);
    }

    public ActivityAllFolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityAllFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each view by slot, then reorders the views into the parent's parameter order. For
        // example, slot 1 (ivBack) goes in as the seventh view argument.
        this(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[5],
                (RecyclerView) bindings[6], (TextView) bindings[1], (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
