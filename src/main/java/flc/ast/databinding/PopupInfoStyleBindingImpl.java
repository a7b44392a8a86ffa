/*
 * Binds the info popup layout to an icon and seven text views, with no variables. mapBindings
 * fills a nine-slot array by the id table. The private constructor passes those slots to the
 * superclass in an order unrelated to the table. After tagging the root and setting the dirty bit,
 * the only state that changes is mDirtyFlags, guarded by the instance lock.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class PopupInfoStyleBindingImpl extends PopupInfoStyleBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivInfoIcon, 1);
        sViewsWithIds.put(R.id.tvInfoType, 2);
        sViewsWithIds.put(R.id.tvInfoCount, 3);
        sViewsWithIds.put(R.id.tvInfoName, 4);
        sViewsWithIds.put(R.id.tvInfoPath, 5);
        sViewsWithIds.put(R.id.tvInfoSize, 6);
        sViewsWithIds.put(R.id.tvInfoSpace, 7);
        sViewsWithIds.put(R.id.tvInfoDate, 8);
    }

    public PopupInfoStyleBindingImpl(DataBindingComponent bindingComponent, View root, ImageView typeIcon, TextView countText, TextView dateText, TextView typeText, TextView nameText, TextView sizeText, TextView spaceText, TextView pathText) {
        super(bindingComponent, root, typeIcon, countText, dateText, typeText, nameText, sizeText, spaceText, pathText);
    }

    public PopupInfoStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 9 is the highest index, 8 (tvInfoDate), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PopupInfoStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes typeIcon, slot 3 countText, slot 8 dateText and slot 2 typeText. Slot 4
        // becomes nameText, slot 6 sizeText, slot 7 spaceText and slot 5 (tvInfoPath) pathText.
        this(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[8],
                (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[5]);
        // The root tag is set first so the binding can be recovered from its root view once the
        // pass runs.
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
