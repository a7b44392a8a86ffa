// Stand-in for the maker's camera kit (com.valtaza.camera.kit, not served): the ID card camera
// screen. The camera is a device, so the screen itself is not built here; only the members the
// app's code reads stand.
package com.valtaza.camera.kit.id;

import android.graphics.Bitmap;

import com.valtaza.camera.kit.databinding.ActivityCkIdCameraBinding;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class IdCameraActivity extends BaseNoModelActivity<ActivityCkIdCameraBinding> {
    /**
     * The last picture taken.
     */
    public Bitmap mCurBmp;
}
