/*
 * Ties the QR scan screen's layout to a binding that keeps no view references. The public
 * constructor passes zero local fields, tags the root and marks the binding dirty. The dirty flag,
 * set by invalidateAll and cleared by executeBindings, is its only state.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityScanQrBindingImpl extends ActivityScanQrBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // Maps view ids to their binding indexes
    static {
        sViewsWithIds.put(R.id.previewView, 1);
        sViewsWithIds.put(R.id.viewfinderView, 2);
        sViewsWithIds.put(R.id.tvHome, 3);
        sViewsWithIds.put(R.id.tvScanQrTitle, 4);
    }

    public ActivityScanQrBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // Passes the binding component as a plain Object, along with the local field count, to the
        // parent.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * No view is kept, so the views are not looked up.
     */
    public ActivityScanQrBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 0);
        setRootTag(root);
        // Requests the first rebind pass after the root is tagged.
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
        // Stores nothing for any variable id.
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
            // Nothing is bound, so only the flag resets.
            mDirtyFlags = 0;
        }
    }
}
