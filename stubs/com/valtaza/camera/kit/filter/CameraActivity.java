// Stand-in for the maker's camera kit (com.valtaza.camera.kit, not served): the filter camera
// screen. The camera is a device, so the screen itself is not built here; only the members the
// app's code reads stand.
package com.valtaza.camera.kit.filter;

import com.otaliastudios.cameraview.CameraOptions;
import com.valtaza.camera.kit.databinding.ActivityCkCameraBinding;

import app.task.TaskRunner;
import stark.common.basic.base.BaseNoModelActivity;

/**
 * While recording, mUpdateRecordTimeTask (TaskRunner task 0) counts mRecordTime up each second.
 */
public abstract class CameraActivity extends BaseNoModelActivity<ActivityCkCameraBinding> {
    public int mRecordTime;
    public Runnable mUpdateRecordTimeTask = new TaskRunner(this, 0);
    public CameraOptions mCameraOptions;
}
