/*
 * Concrete binding for the phone fragment layout. mapBindings gathers four tagged views into a
 * five-slot array, and the private constructor casts them into the fields that
 * FragmentPhoneBinding declares. It then tags the root and sets the dirty bit. No variables exist,
 * so setVariable, onFieldChange and executeBindings do no binding work; they only report fixed
 * results or clear the bit.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class FragmentPhoneBindingImpl extends FragmentPhoneBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivFeedBack, 2);
        sViewsWithIds.put(R.id.ivContact, 3);
        sViewsWithIds.put(R.id.event5Container, 4);
    }

    public FragmentPhoneBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivContact, ImageView ivFeedBack) {
        super(bindingComponent, root, event1Container, event5Container, ivContact, ivFeedBack);
    }

    public FragmentPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 5 is the highest index, 4 (event5Container), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the index order. Slot 1 becomes event1Container, slot 4
        // event5Container, slot 3 ivContact and slot 2 ivFeedBack.
        this(bindingComponent, root, (StkEvent1Container) bindings[1], (StkEvent5Container) bindings[4],
                (ImageView) bindings[3], (ImageView) bindings[2]);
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
