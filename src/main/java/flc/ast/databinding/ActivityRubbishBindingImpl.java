/*
 * Binds the rubbish-scan screen's layout to eleven views, among them four step images, a progress
 * seek bar and size and unit labels, looked up once through a static id-to-slot table. A single
 * dirty flag under the instance lock records a pending rebind. executeBindings only resets it,
 * because no data is bound.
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

public class ActivityRubbishBindingImpl extends ActivityRubbishBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // Maps view ids to their binding indexes
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivRubbishScan, 2);
        sViewsWithIds.put(R.id.llRubbishProgress, 3);
        sViewsWithIds.put(R.id.tvRubbishSize, 4);
        sViewsWithIds.put(R.id.tvRubbishUnit, 5);
        sViewsWithIds.put(R.id.tvRubbishResult, 6);
        sViewsWithIds.put(R.id.sbRubbish, 7);
        sViewsWithIds.put(R.id.ivStep1, 8);
        sViewsWithIds.put(R.id.ivStep2, 9);
        sViewsWithIds.put(R.id.ivStep3, 10);
        sViewsWithIds.put(R.id.ivStep4, 11);
    }

    public ActivityRubbishBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivRubbishScan,
            ImageView ivStep1, ImageView ivStep2, ImageView ivStep3, ImageView ivStep4,
            LinearLayout llProgress, SeekBar progressBar, TextView ivBack, TextView llResult,
            TextView tvRubbishSize, TextView tvRubbishUnit) {
        super(bindingComponent, root, ivRubbishScan, ivStep1, ivStep2, ivStep3,
                ivStep4, llProgress, progressBar, ivBack, llResult, tvRubbishSize, tvRubbishUnit);
    }

    public ActivityRubbishBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots hold indexes 0 to 11, which covers the eleven mapped ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityRubbishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to renamed parent parameters: 3 (llRubbishProgress) to llProgress, 7
        // (sbRubbish) to progressBar and 6 (tvRubbishResult) to llResult. Slots 8 to 11 are passed
        // in order as ivStep1 to ivStep4.
        this(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[8], (ImageView) bindings[9],
                (ImageView) bindings[10], (ImageView) bindings[11], (LinearLayout) bindings[3],
                (SeekBar) bindings[7], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[4],
                (TextView) bindings[5]);
        setRootTag(root);
        // Runs after setRootTag, so the rebind is requested on a root already tagged with this
        // binding.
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
        // Reports every variable id as set while storing nothing.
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
        // Field changes are ignored; false means no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
