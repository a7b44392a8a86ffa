/*
 * Binds the send-QR screen layout to typed view fields, with no data variables or expressions. The
 * public two-argument constructor has mapBindings collect the tagged views into an array. The
 * private constructor then casts slots 1 and 2 into the fields, tags the root and marks the
 * binding dirty. After that, binding is only a dirty-flag cycle: invalidateAll sets the flag and
 * asks for a rebind, and executeBindings clears it.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ActivitySendShowQrBindingImpl extends ActivitySendShowQrBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHome, 1);
        sViewsWithIds.put(R.id.tvQrTip, 2);
    }

    /**
     * This constructor takes the root first and the component last, unlike the other bindings in
     * this package, and passes them up in that same order.
     */
    public ActivitySendShowQrBindingImpl(View root, ImageView ivQr, TextView tvQrTip, DataBindingComponent bindingComponent) {
        super(root, ivQr, tvQrTip, bindingComponent);
    }

    public ActivitySendShowQrBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The length 3 is the highest index in sViewsWithIds, 2, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivitySendShowQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the view with id tvHome and is passed as ivQr. Slot 2 holds tvQrTip.
        this(root, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent);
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
