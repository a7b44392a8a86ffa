/*
 * Binds the identify-description screen's layout to five views, found once through a static
 * id-to-slot table, with one dirty flag for pending rebinds. No data is bound, so a rebind only
 * clears the flag.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public class ActivityIdentifyDesBindingImpl extends ActivityIdentifyDesBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // Maps view ids to their binding indexes
    static {
        sViewsWithIds.put(R.id.tvHome, 1);
        sViewsWithIds.put(R.id.ivShare, 2);
        sViewsWithIds.put(R.id.ivIdentifyImage, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
    }

    public ActivityIdentifyDesBindingImpl(DataBindingComponent bindingComponent, View root, ImageView tvHome,
            RoundImageView ivIdentifyImage, ImageView ivShare, TextView tvDescription, StkTextView tvName) {
        super(bindingComponent, root, tvHome, ivIdentifyImage, ivShare, tvDescription, tvName);
    }

    public ActivityIdentifyDesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots hold indexes 0 to 5, and the mapped ids use 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityIdentifyDesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's order: 1 (tvHome), 3 (ivIdentifyImage), 2
        // (ivShare), 5 (tvDescription), 4 (tvName). tvHome is cast to ImageView, so the layout
        // view with that id must be an ImageView.
        this(bindingComponent, root, (ImageView) bindings[1], (RoundImageView) bindings[3],
                (ImageView) bindings[2], (TextView) bindings[5], (StkTextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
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
        // Returning false tells the framework that no field change needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the flag only; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
