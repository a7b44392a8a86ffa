/*
 * Binding for a documents list item that keeps no view fields and declares no variables. The
 * public constructor skips mapBindings entirely, passes 0 local fields up, tags the root and sets
 * the dirty bit. sViewsWithIds is filled in the static block, but neither constructor here reads
 * it.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDocumentsBindingImpl extends ItemDocumentsBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDocumentsIcon, 1);
        sViewsWithIds.put(R.id.tvDocumentsName, 2);
        sViewsWithIds.put(R.id.tvDocumentsSize, 3);
        sViewsWithIds.put(R.id.ivDocumentsCheck, 4);
    }

    /**
     * Passes the component as a plain Object and the local-field count straight to the superclass.
     */
    public ItemDocumentsBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * No view is kept, so the views are not looked up.
     */
    public ItemDocumentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 0 local fields means no observable fields are tracked, which matches onFieldChange
        // returning false.
        this(bindingComponent, root, 0);
        setRootTag(root);
        // Queues the first executeBindings, which only resets mDirtyFlags.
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
