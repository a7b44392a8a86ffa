// Stand-in for the camera kit module's binding class com.valtaza.camera.kit.databinding.ActivityCkIdCameraBinding (not served): holds the ID photo camera screen's views.
package com.valtaza.camera.kit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

/**
 * The views of the ID photo camera screen, one final field each.
 */
public class ActivityCkIdCameraBinding extends CkBinding {
    public final CameraView cameraView;
    public final ImageView ivPreview;
    public final ImageView ivFrame;
    public final LinearLayout llShoot;
    public final LinearLayout llConfirm;

    public ActivityCkIdCameraBinding(DataBindingComponent _bindingComponent, View _root,
        CameraView cameraView, ImageView ivPreview, ImageView ivFrame, LinearLayout llShoot,
        LinearLayout llConfirm) {
        super(_bindingComponent, _root);
        this.cameraView = cameraView;
        this.ivPreview = ivPreview;
        this.ivFrame = ivFrame;
        this.llShoot = llShoot;
        this.llConfirm = llConfirm;
    }

}
