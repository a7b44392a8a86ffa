/*
 * Binds the scan fragment layout to nine typed views and holds no variables. mapBindings fills a
 * nine-slot array from the id table. The private constructor casts eight of the slots into the
 * superclass fields in a different order from the table, then tags the root and marks the binding
 * dirty. From then on, only the mDirtyFlags bit changes, set by invalidateAll and cleared by
 * executeBindings, both under the instance lock.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentScanBindingImpl extends FragmentScanBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.llScanTypeThree, 2);
        sViewsWithIds.put(R.id.llScanTypeFour, 3);
        sViewsWithIds.put(R.id.llScanTypeFive, 4);
        sViewsWithIds.put(R.id.event5Container, 5);
        sViewsWithIds.put(R.id.ivDeleteShot, 6);
        sViewsWithIds.put(R.id.tvEmpty, 7);
        sViewsWithIds.put(R.id.rvShot, 8);
    }

    public FragmentScanBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView deleteView, TextView emptyView, LinearLayout scanTypeFourView, LinearLayout scanTypeThreeView, LinearLayout scanTypeFiveView, StkRecycleView shotRecycler) {
        super(bindingComponent, root, event1Container, event5Container, deleteView, emptyView, scanTypeFourView, scanTypeThreeView, scanTypeFiveView, shotRecycler);
    }

    public FragmentScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 9 is the top index, 8 (rvShot), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes event1Container, slot 5 event5Container, slot 6 deleteView and slot 7
        // emptyView. Slot 3 (llScanTypeFour) becomes scanTypeFourView, slot 2 becomes
        // scanTypeThreeView, slot 4 becomes scanTypeFiveView and slot 8 becomes shotRecycler.
        this(bindingComponent, root, (StkEvent1Container) bindings[1], (StkEvent5Container) bindings[5],
                (ImageView) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[3],
                (LinearLayout) bindings[2], (LinearLayout) bindings[4], (StkRecycleView) bindings[8]);
        // The root is tagged before invalidateAll so the binding can be found from its view when
        // the queued pass runs.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
