/*
 * Binds the shot-result screen layout to five typed view fields and holds no variables. The public
 * constructor has mapBindings fill a six-slot array by the id-to-index table. The private
 * constructor casts each slot into the field it belongs to, then tags the root and queues the
 * first binding pass. The overridden methods only set, test and clear a single dirty bit under the
 * instance lock.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public class ActivityShotResultBindingImpl extends ActivityShotResultBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHome, 1);
        sViewsWithIds.put(R.id.llShotResult, 2);
        sViewsWithIds.put(R.id.ivShotFirst, 3);
        sViewsWithIds.put(R.id.ivShotSecond, 4);
        sViewsWithIds.put(R.id.tvSaveBtn, 5);
    }

    public ActivityShotResultBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivShotResultBack, RoundImageView ivShotFirst, RoundImageView ivShotSecond, StkTextView tvSaveBtn, LinearLayout llShotResult) {
        super(bindingComponent, root, ivShotResultBack, ivShotFirst, ivShotSecond, tvSaveBtn, llShotResult);
    }

    public ActivityShotResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 6 is the highest mapped index, 5 (tvSaveBtn), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityShotResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the index table, not the argument order. Slot 1 (tvHome) becomes
        // ivShotResultBack, slots 3 and 4 become the two RoundImageViews, and slot 5 becomes the
        // save button. Slot 2 (llShotResult) is passed last.
        this(bindingComponent, root, (ImageView) bindings[1], (RoundImageView) bindings[3],
                (RoundImageView) bindings[4], (StkTextView) bindings[5], (LinearLayout) bindings[2]);
        // setRootTag ties this binding to its root view before invalidateAll queues the first
        // executeBindings.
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
        // The layout binds no variables, so the pass has nothing to write to the views and only
        // resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
