/*
 * Binds the scan screen's layout to sixteen views, including a camera view and a slider, looked up
 * once through a static id-to-slot table and cast into the parent's fields. Rebind state is one
 * dirty flag guarded by the instance lock: invalidateAll sets it and executeBindings clears it.
 * Nothing else is bound, so rebinds leave the views untouched.
 */
package flc.ast.databinding;

import flc.ast.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.utils.FunctionSliderView;

import stark.common.basic.view.StkTextView;

public class ActivityMyScanBindingImpl extends ActivityMyScanBinding {

    /**
     * Slots 1 to 16 fit the 17-slot array requested below; a new entry needs both a free slot and
     * a larger size there.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // Maps view ids to their binding indexes
    static {
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.rlScanFrame, 2);
        sViewsWithIds.put(R.id.tvHome, 3);
        sViewsWithIds.put(R.id.ivScanFlash, 4);
        sViewsWithIds.put(R.id.llScanResult, 5);
        sViewsWithIds.put(R.id.ivScanFrame, 6);
        sViewsWithIds.put(R.id.llScanIdBack, 7);
        sViewsWithIds.put(R.id.ivMyScanPic, 8);
        sViewsWithIds.put(R.id.llScanIdFront, 9);
        sViewsWithIds.put(R.id.ivMyScanVmPic, 10);
        sViewsWithIds.put(R.id.sliderView, 11);
        sViewsWithIds.put(R.id.tvMyScanHome, 12);
        sViewsWithIds.put(R.id.ivScanRotate, 13);
        sViewsWithIds.put(R.id.ivScanPicture, 14);
        sViewsWithIds.put(R.id.llScanPermission, 15);
        sViewsWithIds.put(R.id.ivScanPhoto, 16);
    }

    public ActivityMyScanBindingImpl(DataBindingComponent bindingComponent, View root, CameraView cameraView,
            FunctionSliderView sliderView, ImageView tvHome, TextView tvMyScanHome,
            ImageView ivScanFlash, TextView ivScanPicture, ImageView ivScanFrame, ImageView ivScanRotate,
            StkTextView ivMyScanPic, StkTextView ivMyScanVmPic, RelativeLayout rlScanFrame,
            LinearLayout llScanIdFront, LinearLayout llScanIdBack, LinearLayout permissionLayout, LinearLayout llScanResult,
            StkTextView ivScanPhoto) {
        super(bindingComponent, root, cameraView, sliderView, tvHome, tvMyScanHome, ivScanFlash,
                ivScanPicture, ivScanFrame, ivScanRotate, ivMyScanPic, ivMyScanVmPic, rlScanFrame,
                llScanIdFront, llScanIdBack, permissionLayout, llScanResult, ivScanPhoto);
    }

    public ActivityMyScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityMyScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is read out of slot order to match the parent: the camera view at 1, the
        // slider at 11, then slot 3. Names also shift: slot 15 (llScanPermission) becomes
        // permissionLayout, and slot 14 (ivScanPicture) is cast to TextView. A mismatch between a
        // cast and the real view class throws ClassCastException when the binding is built.
        this(bindingComponent, root, (CameraView) bindings[1], (FunctionSliderView) bindings[11],
                (ImageView) bindings[3], (TextView) bindings[12], (ImageView) bindings[4],
                (TextView) bindings[14], (ImageView) bindings[6], (ImageView) bindings[13],
                (StkTextView) bindings[8], (StkTextView) bindings[10], (RelativeLayout) bindings[2],
                (LinearLayout) bindings[9], (LinearLayout) bindings[7], (LinearLayout) bindings[15],
                (LinearLayout) bindings[5], (StkTextView) bindings[16]);
        // Tags the root with this binding so the binding can be found from the view, then marks
        // everything dirty to schedule the first pass.
        setRootTag(root);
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
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so changes never cause a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
