/*
 * Concrete binding for the create-folder popup layout. mapBindings gathers four tagged views into
 * a five-slot array. The private constructor casts them into the superclass fields in argument
 * order, not table order. It then tags the root and sets the dirty bit, which executeBindings
 * later clears without binding anything.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public class PopupCreateFolderStyleBindingImpl extends PopupCreateFolderStyleBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.etFolderName, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvConfirm, 4);
    }

    public PopupCreateFolderStyleBindingImpl(DataBindingComponent bindingComponent, View root, StkEditText nameEdit, StkTextView cancelView, StkTextView confirmView, TextView titleText) {
        super(bindingComponent, root, nameEdit, cancelView, confirmView, titleText);
    }

    public PopupCreateFolderStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 5 is the highest index, 4 (tvConfirm), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PopupCreateFolderStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (etFolderName) becomes nameEdit, slot 3 becomes cancelView, slot 4 becomes
        // confirmView and slot 1 (tvTitle) becomes titleText.
        this(bindingComponent, root, (StkEditText) bindings[2], (StkTextView) bindings[3],
                (StkTextView) bindings[4], (TextView) bindings[1]);
        // The root is tagged before invalidateAll queues the pass.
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
