/*
 * Keeps the scan camera screen's views as final fields: the CameraView preview, a
 * FunctionSliderView, controls for flash, rotation, framing and photo picking, and layouts for the
 * scan frame, ID front and back, a permission prompt and the result.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.utils.FunctionSliderView;

import stark.common.basic.view.StkTextView;

/**
 * The views of the scan camera screen, one final field each.
 */
public abstract class ActivityMyScanBinding extends ViewDataBinding {
    /**
     * CameraView comes from the otaliastudios CameraView library; screen code drives its lifecycle
     * and capture calls, this binding only holds the reference.
     */
    public final CameraView cameraView;
    /**
     * FunctionSliderView is this program's own view class from flc.ast.utils.
     */
    public final FunctionSliderView sliderView;
    /**
     * Types do not follow the prefixes: tvHome is an ImageView, while ivScanPicture, ivMyScanPic,
     * ivMyScanVmPic and ivScanPhoto are text views.
     */
    public final ImageView tvHome;
    public final TextView tvMyScanHome;
    public final ImageView ivScanFlash;
    public final TextView ivScanPicture;
    public final ImageView ivScanFrame;
    public final ImageView ivScanRotate;
    public final StkTextView ivMyScanPic;
    public final StkTextView ivMyScanVmPic;
    /**
     * rlScanFrame is a RelativeLayout; the four LinearLayouts after it group the ID front, ID
     * back, permission and result areas.
     */
    public final RelativeLayout rlScanFrame;
    public final LinearLayout llScanIdFront;
    public final LinearLayout llScanIdBack;
    public final LinearLayout permissionLayout;
    public final LinearLayout llScanResult;
    public final StkTextView ivScanPhoto;

    public ActivityMyScanBinding(DataBindingComponent _bindingComponent, View _root,
        CameraView cameraView, FunctionSliderView sliderView, ImageView tvHome, TextView tvMyScanHome, ImageView ivScanFlash, TextView ivScanPicture, ImageView ivScanFrame,
        ImageView ivScanRotate, StkTextView ivMyScanPic, StkTextView ivMyScanVmPic, RelativeLayout rlScanFrame, LinearLayout llScanIdFront, LinearLayout llScanIdBack,
        LinearLayout permissionLayout, LinearLayout llScanResult, StkTextView ivScanPhoto) {
        // Zero local fields: nothing observable is tracked.
        super((Object) _bindingComponent, _root, 0);
        this.cameraView = cameraView;
        this.sliderView = sliderView;
        this.tvHome = tvHome;
        this.tvMyScanHome = tvMyScanHome;
        this.ivScanFlash = ivScanFlash;
        this.ivScanPicture = ivScanPicture;
        this.ivScanFrame = ivScanFrame;
        this.ivScanRotate = ivScanRotate;
        this.ivMyScanPic = ivMyScanPic;
        this.ivMyScanVmPic = ivMyScanVmPic;
        this.rlScanFrame = rlScanFrame;
        this.llScanIdFront = llScanIdFront;
        this.llScanIdBack = llScanIdBack;
        this.permissionLayout = permissionLayout;
        this.llScanResult = llScanResult;
        this.ivScanPhoto = ivScanPhoto;
    }

}
