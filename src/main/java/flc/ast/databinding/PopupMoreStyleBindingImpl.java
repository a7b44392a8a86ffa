package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the more-actions popup layout to its two text views, with no variables. mapBindings fills
 * a three-slot array, and the private constructor casts slots 1 and 2 into the two fields. It then
 * tags the root and sets the dirty bit. executeBindings only clears that bit again.
 */
public class PopupMoreStyleBindingImpl extends PopupMoreStyleBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMoreFirst, 1);
        sViewsWithIds.put(R.id.tvMoreSecond, 2);
    }

    public PopupMoreStyleBindingImpl(DataBindingComponent bindingComponent, View root, TextView firstActionView, TextView secondActionView) {
        super(bindingComponent, root, firstActionView, secondActionView);
    }

    public PopupMoreStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 3 is the highest index, 2 (tvMoreSecond), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PopupMoreStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (tvMoreFirst) becomes firstActionView, and slot 2 becomes secondActionView.
        this(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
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
