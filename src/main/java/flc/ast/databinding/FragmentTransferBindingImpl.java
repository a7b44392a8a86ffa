/*
 * Binds the transfer fragment layout to seven typed views and holds no variables. mapBindings puts
 * each tagged view at its sViewsWithIds index in an eight-slot array. The private constructor
 * casts every mapped slot into a field, tags the root and sets the dirty bit. invalidateAll and
 * executeBindings then only toggle mDirtyFlags under the instance lock.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;

public class FragmentTransferBindingImpl extends FragmentTransferBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTransferPc, 1);
        sViewsWithIds.put(R.id.llInsideSave, 2);
        sViewsWithIds.put(R.id.tvMemoryUsage, 3);
        sViewsWithIds.put(R.id.sbStorage, 4);
        sViewsWithIds.put(R.id.tvFreePercent, 5);
        sViewsWithIds.put(R.id.llFileAnalysis, 6);
        sViewsWithIds.put(R.id.event1Container, 7);
    }

    public FragmentTransferBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container, LinearLayout fileAnalysisView, LinearLayout insideSaveView, SeekBar memoryProgress, TextView freePercentText, ImageView transferPcView, TextView memoryUsageText) {
        super(bindingComponent, root, event1Container, fileAnalysisView, insideSaveView, memoryProgress, freePercentText, transferPcView, memoryUsageText);
    }

    public FragmentTransferBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 8 is the top index, 7 (event1Container), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 becomes event1Container, slot 6 fileAnalysisView and slot 2 insideSaveView. Slot
        // 4 is cast to SeekBar as memoryProgress, slot 5 becomes freePercentText, slot 1 becomes
        // transferPcView and slot 3 becomes memoryUsageText.
        this(bindingComponent, root, (StkEvent1Container) bindings[7], (LinearLayout) bindings[6],
                (LinearLayout) bindings[2], (SeekBar) bindings[4], (TextView) bindings[5],
                (ImageView) bindings[1], (TextView) bindings[3]);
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
