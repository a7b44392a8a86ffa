/*
 * Binds the shot screen's layout to eight views, among them a photo model view and two relative
 * layouts, found once through a static table and passed to the parent in its parameter order. One
 * dirty flag is the only rebind state: invalidateAll sets it and executeBindings clears it.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.PhotoModelView;

public class ActivityMyShotBindingImpl extends ActivityMyShotBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // Maps view ids to their binding indexes
    static {
        sViewsWithIds.put(R.id.photoModelView, 1);
        sViewsWithIds.put(R.id.rlAltShot, 2);
        sViewsWithIds.put(R.id.rlShot, 3);
        sViewsWithIds.put(R.id.ivShotCard, 4);
        sViewsWithIds.put(R.id.ivShotPicture, 5);
        sViewsWithIds.put(R.id.rlShotFrame, 6);
        sViewsWithIds.put(R.id.flShotBack, 7);
        sViewsWithIds.put(R.id.ivShotComplete, 8);
    }

    public ActivityMyShotBindingImpl(DataBindingComponent bindingComponent, View root, ImageView flShotBack,
            ImageView ivShotCard, ImageView ivShotPicture, ImageView ivShotComplete,
            PhotoModelView photoModelView, RelativeLayout altShotLayout, RelativeLayout shotLayout) {
        super(bindingComponent, root, flShotBack, ivShotCard, ivShotPicture, ivShotComplete,
                photoModelView, altShotLayout, shotLayout);
    }

    public ActivityMyShotBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots fit indexes 0 to 8, and the eight mapped ids use 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityMyShotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (flShotBack) goes first, and slots 2 (rlAltShot) and 3 (rlShot) fill
        // altShotLayout and shotLayout. The index decides the field, not the name.
        this(bindingComponent, root, (ImageView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[5],
                (ImageView) bindings[8], (PhotoModelView) bindings[1], (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[3]);
        setRootTag(root);
        // Sets the flag so the first rebind pass runs after construction.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        // Only bit 0x1 is ever set, since this binding tracks no variables.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag without touching any view.
            mDirtyFlags = 0;
        }
    }
}
