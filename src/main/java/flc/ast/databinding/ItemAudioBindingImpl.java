/*
 * Concrete binding for the audio list item. mapBindings gathers the three tagged child views plus
 * the root into a four-slot array. The private constructor keeps only slot 0 as layout, then tags
 * the root and marks the binding dirty. The overridden methods only manage the single dirty bit,
 * since no variables are declared.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ItemAudioBindingImpl extends ItemAudioBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_sel_audio_state, 1);
        sViewsWithIds.put(R.id.tv_item_sel_audio_name, 2);
        sViewsWithIds.put(R.id.iv_item_sel_audio_check, 3);
    }

    public ItemAudioBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout layout) {
        super(bindingComponent, root, layout);
    }

    public ItemAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 4 is the highest index, 3 (iv_item_sel_audio_check), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not in the id table; the cast relies on mapBindings placing the root there.
        // Slots 1 to 3 are collected but not stored.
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
