/*
 * Binds the PC-transfer screen layout to five typed views and holds no variables. mapBindings
 * places each tagged view at the index given by sViewsWithIds. The private constructor casts those
 * slots into the superclass fields and then starts the dirty-flag cycle. invalidateAll,
 * hasPendingBindings and executeBindings all read or write mDirtyFlags under the instance lock.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class ActivityTransferPcBindingImpl extends ActivityTransferPcBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tv_server, 2);
        sViewsWithIds.put(R.id.llServerProgress, 3);
        sViewsWithIds.put(R.id.tvServerHint, 4);
        sViewsWithIds.put(R.id.bt_stop_transfer, 5);
    }

    public ActivityTransferPcBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView btStopTransfer, LinearLayout progressLayout, TextView ivBack, TextView tvServer, TextView tvServerHint) {
        super(bindingComponent, root, btStopTransfer, progressLayout, ivBack, tvServer, tvServerHint);
    }

    public ActivityTransferPcBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 6 is the top index, 5, plus one. Slot 0 is left outside the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityTransferPcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (bt_stop_transfer) becomes btStopTransfer and slot 3 becomes progressLayout. Slot
        // 1 (ivBack) is cast to TextView, not ImageView. Slots 2 and 4 become tvServer and
        // tvServerHint.
        this(bindingComponent, root, (StkTextView) bindings[5], (LinearLayout) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4]);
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
