// Stand-in for the camera kit module's binding class com.valtaza.camera.kit.databinding.ActivityCkCameraBinding (not served): holds the camera screen's views.
package com.valtaza.camera.kit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

/**
 * The views of the filter camera screen, one final field each.
 */
public class ActivityCkCameraBinding extends CkBinding {
    public final CameraView cameraView;
    public final TextView tvRecordTime;

    public ActivityCkCameraBinding(DataBindingComponent _bindingComponent, View _root,
        CameraView cameraView, TextView tvRecordTime) {
        super(_bindingComponent, _root);
        this.cameraView = cameraView;
        this.tvRecordTime = tvRecordTime;
    }

}
