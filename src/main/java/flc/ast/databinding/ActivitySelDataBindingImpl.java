/*
 * Binds the data-selection screen's layout to twenty-two views: layouts, text views, plain views,
 * a no-permission panel, select controls and four lists for apps, audio, pictures and video. Each
 * id gets a slot from 1 to 22, mapBindings fills a 23-slot array once, and the private constructor
 * casts each slot into the parent's parameter order. Rebind state is one dirty flag: invalidateAll
 * sets it and executeBindings clears it.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivitySelDataBindingImpl extends ActivitySelDataBinding {

    /**
     * Every slot must stay below the 23 passed to mapBindings. Adding a view needs a new entry
     * here, a larger size, and a cast at the right argument position.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // Maps view ids to their binding indexes
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvSelNum, 2);
        sViewsWithIds.put(R.id.layout_allApp, 3);
        sViewsWithIds.put(R.id.tvAllApp, 4);
        sViewsWithIds.put(R.id.viewAppLine, 5);
        sViewsWithIds.put(R.id.layout_allAudio, 6);
        sViewsWithIds.put(R.id.tvAllAudio, 7);
        sViewsWithIds.put(R.id.viewAudioLine, 8);
        sViewsWithIds.put(R.id.layout_allPic, 9);
        sViewsWithIds.put(R.id.tvAllPic, 10);
        sViewsWithIds.put(R.id.viewPicLine, 11);
        sViewsWithIds.put(R.id.layout_allVideo, 12);
        sViewsWithIds.put(R.id.tvAllVideo, 13);
        sViewsWithIds.put(R.id.viewVideoLine, 14);
        sViewsWithIds.put(R.id.rvPic, 15);
        sViewsWithIds.put(R.id.rvVideo, 16);
        sViewsWithIds.put(R.id.rvAudio, 17);
        sViewsWithIds.put(R.id.rvApp, 18);
        sViewsWithIds.put(R.id.layoutNoPermission, 19);
        sViewsWithIds.put(R.id.tvPermissionTip, 20);
        sViewsWithIds.put(R.id.tvSelBtn, 21);
        sViewsWithIds.put(R.id.ivAppOpen, 22);
    }

    public ActivitySelDataBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView ivAppOpen,
            LinearLayout layoutAllApp, LinearLayout layoutAllAudio, LinearLayout layoutAllPic, LinearLayout layoutAllVideo,
            LinearLayout layoutNoPermission, StkRecycleView rvApp, StkRecycleView rvAudio,
            StkRecycleView rvPic, StkRecycleView rvVideo, TextView ivSelClose,
            TextView tvPermissionTip, TextView tvAllApp, TextView tvAllAudio, TextView tvAllPic,
            TextView tvAllVideo, TextView tvSelNum, StkTextView tvSelBtn, View viewAppLine,
            View viewAudioLine, View viewPicLine, View viewVideoLine) {
        super(bindingComponent, root, ivAppOpen, layoutAllApp, layoutAllAudio, layoutAllPic, layoutAllVideo,
                layoutNoPermission, rvApp, rvAudio, rvPic, rvVideo, ivSelClose,
                tvPermissionTip, tvAllApp, tvAllAudio, tvAllPic, tvAllVideo, tvSelNum,
                tvSelBtn, viewAppLine, viewAudioLine, viewPicLine, viewVideoLine);
    }

    public ActivitySelDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private ActivitySelDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order does not follow slot order. Slot 22 (ivAppOpen) comes first, then the
        // layouts at 3, 6, 9, 12 and 19, then the lists as 18, 17, 15 and 16. Slot 1 (ivBack) is
        // passed as ivSelClose. The views at 5, 8, 11 and 14 come last as plain View.
        this(bindingComponent, root, (StkTextView) bindings[22], (LinearLayout) bindings[3],
                (LinearLayout) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[12],
                (LinearLayout) bindings[19], (StkRecycleView) bindings[18], (StkRecycleView) bindings[17],
                (StkRecycleView) bindings[15], (StkRecycleView) bindings[16], (TextView) bindings[1],
                (TextView) bindings[20], (TextView) bindings[4], (TextView) bindings[7],
                (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[2],
                (StkTextView) bindings[21], (View) bindings[5], (View) bindings[8], (View) bindings[11],
                (View) bindings[14]);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock shared with invalidateAll and executeBindings, so the answer
            // reflects the latest write from any thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any variable id and stores nothing.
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
        // No observable field is watched, so false means no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
