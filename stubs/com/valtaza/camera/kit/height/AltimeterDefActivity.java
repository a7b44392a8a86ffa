// Stand-in for the maker's camera kit (com.valtaza.camera.kit, not served): the altimeter camera
// screen. The camera is a device, so the screen itself is not built here.
package com.valtaza.camera.kit.height;

import com.valtaza.camera.kit.databinding.ActivityCkAltimeterBinding;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class AltimeterDefActivity extends BaseNoModelActivity<ActivityCkAltimeterBinding> {
}
