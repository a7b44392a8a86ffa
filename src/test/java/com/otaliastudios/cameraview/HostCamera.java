/*
 * Builds a back-facing snapshot JPEG picture stub holding the given bytes and size. It then hands
 * the stub to the view's mCameraCallbacks, which dispatch it as a taken picture.
 */
package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

/**
 * The host's camera for tests: Robolectric has no camera, so this hands a CameraView's listeners
 * a JPEG picture the way its camera engine does once a picture is taken.
 */
public final class HostCamera {
    public static void takePicture(CameraView view, byte[] jpeg, int width, int height) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = true;
        stub.data = jpeg;
        stub.size = new Size(width, height);
        stub.format = PictureFormat.JPEG;
        stub.facing = Facing.BACK;
        view.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}
