/*
 * Binds the file-analysis screen's layout to sixteen views. The static table assigns each id a
 * slot from 1 to 16, mapBindings fills a 17-slot array once, and the private constructor casts
 * each slot and passes it in the parent's parameter order. A single dirty flag is all the rebind
 * state: invalidateAll sets it and executeBindings clears it, both under the instance lock. No
 * data values are bound.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class ActivityFileAnalysisBindingImpl extends ActivityFileAnalysisBinding {

    /**
     * Slot numbers here must stay below the size passed to mapBindings. Adding a view means adding
     * an entry, raising 17, and inserting the cast at the matching parameter position.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // Maps view ids to their binding indexes
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvSpace, 2);
        sViewsWithIds.put(R.id.tvUsePercent, 3);
        sViewsWithIds.put(R.id.sbStorage, 4);
        sViewsWithIds.put(R.id.tvImageSize, 5);
        sViewsWithIds.put(R.id.tvVideoSize, 6);
        sViewsWithIds.put(R.id.tvAudioSize, 7);
        sViewsWithIds.put(R.id.tv_rv_doc_size, 8);
        sViewsWithIds.put(R.id.tvOtherSize, 9);
        sViewsWithIds.put(R.id.clRubbish, 10);
        sViewsWithIds.put(R.id.ivAllFolder, 11);
        sViewsWithIds.put(R.id.tvAllFolderSize, 12);
        sViewsWithIds.put(R.id.ivDuplicateImage, 13);
        sViewsWithIds.put(R.id.tvSimilarSize, 14);
        sViewsWithIds.put(R.id.ivBigFile, 15);
        sViewsWithIds.put(R.id.tvBigFileSize, 16);
    }

    public ActivityFileAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout ivAllFolder,
            LinearLayout bigFileLayout, LinearLayout ivDuplicateImage, LinearLayout clRubbish, SeekBar sbStorage,
            TextView tvAllFolderSize, StkTextView tvAudioSize, TextView ivBack, TextView tvBigFileSize,
            StkTextView tvRvDocSize, TextView tvSimilarSize, StkTextView tvImageSize,
            TextView tvOtherSize, TextView tvUsePercent, TextView tvSpace, StkTextView tvVideoSize) {
        super(bindingComponent, root, ivAllFolder, bigFileLayout, ivDuplicateImage, clRubbish, sbStorage, tvAllFolderSize,
                tvAudioSize, ivBack, tvBigFileSize, tvRvDocSize, tvSimilarSize, tvImageSize,
                tvOtherSize, tvUsePercent, tvSpace, tvVideoSize);
    }

    public ActivityFileAnalysisBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityFileAnalysisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter names do not always match the ids: slot 15, mapped from ivBigFile, becomes
        // bigFileLayout, and slot 8, mapped from tv_rv_doc_size, becomes tvRvDocSize. The cast
        // types must match the view classes in the layout, or construction throws
        // ClassCastException.
        this(bindingComponent, root, (LinearLayout) bindings[11], (LinearLayout) bindings[15],
                (LinearLayout) bindings[13], (LinearLayout) bindings[10], (SeekBar) bindings[4],
                (TextView) bindings[12], (StkTextView) bindings[7], (TextView) bindings[1],
                (TextView) bindings[16], (StkTextView) bindings[8], (TextView) bindings[14],
                (StkTextView) bindings[5], (TextView) bindings[9], (TextView) bindings[3],
                (TextView) bindings[2], (StkTextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a flag set
            // on another thread is seen.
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
        // Asks the framework to schedule a rebind pass, which ends in executeBindings.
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
