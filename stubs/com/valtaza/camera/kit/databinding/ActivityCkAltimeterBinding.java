// Stand-in for the camera kit module's binding class com.valtaza.camera.kit.databinding.ActivityCkAltimeterBinding (not served): holds the altimeter screen's views.
package com.valtaza.camera.kit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

/**
 * The views of the altimeter screen, one final field each.
 */
public class ActivityCkAltimeterBinding extends CkBinding {
    public final ImageView ivStepTip;

    public ActivityCkAltimeterBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView ivStepTip) {
        super(_bindingComponent, _root);
        this.ivStepTip = ivStepTip;
    }

}
