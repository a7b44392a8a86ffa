/*
 * Binds the file-edit popup layout to two text views and a divider, with no variables. mapBindings
 * builds a four-slot array from sViewsWithIds. The private constructor casts the slots in delete,
 * info, divider order to match the superclass argument list. It then tags the root and sets the
 * dirty bit that executeBindings clears.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class PopupFileEditStyleBindingImpl extends PopupFileEditStyleBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFileInfo, 1);
        sViewsWithIds.put(R.id.viewDivider, 2);
        sViewsWithIds.put(R.id.tvFileDelete, 3);
    }

    public PopupFileEditStyleBindingImpl(DataBindingComponent bindingComponent, View root, TextView deleteView, TextView infoView, View deleteDivider) {
        super(bindingComponent, root, deleteView, infoView, deleteDivider);
    }

    public PopupFileEditStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 4 is the top index, 3 (tvFileDelete), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PopupFileEditStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes deleteView and slot 1 (tvFileInfo) becomes infoView. Slot 2 (viewDivider)
        // is cast only to View as deleteDivider.
        this(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[1], (View) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty under the lock so hasPendingBindings sees it before the
                // scheduled pass runs.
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
