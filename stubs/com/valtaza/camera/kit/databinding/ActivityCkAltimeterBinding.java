// Stand-in for the camera kit module's binding class com.valtaza.camera.kit.databinding.ActivityCkAltimeterBinding (not served): holds the altimeter screen's views.
package com.valtaza.camera.kit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the altimeter screen, one final field each.
 */
public abstract class ActivityCkAltimeterBinding extends ViewDataBinding {
    public final ImageView ivStepTip;

    public ActivityCkAltimeterBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView ivStepTip) {
        super((Object) _bindingComponent, _root, 0);
        this.ivStepTip = ivStepTip;
    }

}
