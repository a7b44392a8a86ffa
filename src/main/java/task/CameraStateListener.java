/*
 * Camera callback that converts each captured picture to a bitmap and routes the result through a
 * ListenerAdapter built with this listener's kind.
 */
package task;

import androidx.annotation.NonNull;

import app.util.misc.ListenerAdapter;
import capture.FolderCreateListener;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import flc.ast.activity.MyScanActivity;

/**
 * Hands each picture the camera takes to the scan screen: ListenerAdapter saves the bitmap and
 * passes it on to the activity as a shoot result.
 */
public class CameraStateListener extends CameraListener {
    public final MyScanActivity activity;
    public final int kind;

    public CameraStateListener(MyScanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult result) {
        // A new adapter chain is built for each picture, so every capture carries its own callback
        // to the same activity.
        result.toBitmap(new ListenerAdapter(new FolderCreateListener(activity), kind));
    }
}
