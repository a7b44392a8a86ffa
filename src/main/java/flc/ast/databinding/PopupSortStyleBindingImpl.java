/*
 * Binds the sort popup layout to its view fields and tracks whether a rebind is pending. The
 * public constructor maps the inflated views into a seven-slot array, hands the radio group and
 * the two text views to the parent binding, tags the root and marks everything dirty. No variables
 * or observed fields are bound, so executing bindings only clears the dirty flag.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

public class PopupSortStyleBindingImpl extends PopupSortStyleBinding {

    /**
     * Maps each view id to its slot in the bindings array; the slots used are 1 to 6.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending; invalidateAll sets it to 1 and executeBindings resets it
     * to 0, both under the instance lock.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.rgSort, 1);
        viewIdMap.put(R.id.sizeReverseRB, 2);
        viewIdMap.put(R.id.aToZRb, 3);
        viewIdMap.put(R.id.sortByDateRb, 4);
        viewIdMap.put(R.id.tvCancel, 5);
        viewIdMap.put(R.id.tvConfirm, 6);
    }

    public PopupSortStyleBindingImpl(DataBindingComponent bindingComponent, View view, RadioGroup radioGroup, StkTextView stkTextView, StkTextView stkTextView2) {
        super(bindingComponent, view, radioGroup, stkTextView, stkTextView2);
    }

    public PopupSortStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private PopupSortStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the radio group and slots 5 and 6 are the cancel and confirm texts; slots 2 to
        // 4 hold radio buttons that the parent constructor does not take.
        this(bindingComponent, root, (RadioGroup) bindings[1], (StkTextView) bindings[5],
                (StkTextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n1) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        // Reports success for any variable id and ignores the value, since nothing here is bound
        // to a variable.
        return true;
    }
}
