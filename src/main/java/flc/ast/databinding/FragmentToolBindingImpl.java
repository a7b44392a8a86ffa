/*
 * Binds the tool fragment layout to eleven of its twelve tagged views and holds no variables.
 * mapBindings builds a thirteen-slot array from sViewsWithIds. The private constructor casts
 * selected slots into the superclass fields and then starts the dirty-flag cycle. Slots 2, 5 and 8
 * (llToolScreen, llToolFlash, llToolLight) are looked up, but no field receives them.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class FragmentToolBindingImpl extends FragmentToolBinding {

    // view ids of the layout, mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.llToolScreen, 2);
        sViewsWithIds.put(R.id.tvToolGrayWord, 3);
        sViewsWithIds.put(R.id.tvToolLogo, 4);
        sViewsWithIds.put(R.id.llToolFlash, 5);
        sViewsWithIds.put(R.id.tvToolClear, 6);
        sViewsWithIds.put(R.id.tvToolGrayLogo, 7);
        sViewsWithIds.put(R.id.llToolLight, 8);
        sViewsWithIds.put(R.id.tvToolScanSet, 9);
        sViewsWithIds.put(R.id.tvToolSwitch, 10);
        sViewsWithIds.put(R.id.sbTool, 11);
        sViewsWithIds.put(R.id.event5Container, 12);
    }

    public FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container, StkEvent5Container event5Container, SeekBar ivCircle, TextView ivClear, TextView ivGrayLogo, TextView ivGrayWord, TextView ivLogoLn, TextView ivScanSet, TextView ivSwitch) {
        super(bindingComponent, root, event1Container, event5Container, ivCircle, ivClear, ivGrayLogo, ivGrayWord, ivLogoLn, ivScanSet, ivSwitch);
    }

    public FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 13 is the highest index, 12 (event5Container), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes event1Container and slot 12 event5Container. Slot 11 (sbTool) is cast to
        // SeekBar as ivCircle. Slots 6, 7, 3 and 4 become ivClear, ivGrayLogo, ivGrayWord and
        // ivLogoLn, and slots 9 and 10 become ivScanSet and ivSwitch.
        this(bindingComponent, root, (StkEvent1Container) bindings[1], (StkEvent5Container) bindings[12],
                (SeekBar) bindings[11], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[10]);
        // The root tag must be set before invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        // Setting bit 0x1 under the lock makes hasPendingBindings report true until the pass
        // clears it.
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
