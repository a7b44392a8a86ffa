/*
 * Concrete binding for a document list item. mapBindings fills a five-slot array with the root and
 * four tagged children. The private constructor keeps only the root, in slot 0, then tags it and
 * marks the binding dirty. The other overrides only set, test or clear that dirty bit.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ItemRvDocStyleBindingImpl extends ItemRvDocStyleBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rv_doc_img, 1);
        sViewsWithIds.put(R.id.tv_rv_doc_name, 2);
        sViewsWithIds.put(R.id.tv_rv_doc_size, 3);
        sViewsWithIds.put(R.id.iv_rv_doc_check, 4);
    }

    public ItemRvDocStyleBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout layout) {
        super(bindingComponent, root, layout);
    }

    public ItemRvDocStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 5 is the top index, 4 (iv_rv_doc_check), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemRvDocStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is read as the root LinearLayout. The children in slots 1 to 4 are looked up but
        // not kept.
        this(bindingComponent, root, (LinearLayout) bindings[0]);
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
