/*
 * Holds one fixed reference to the screen that receives a captured picture.
 */
package capture;

/**
 * Carries the screen that a captured picture is handed to: owner is the MyScanActivity that
 * ListenerAdapter.onBitmapReady delivers the saved bitmap to.
 */
public class FolderCreateListener {
    public final Object owner;

    public FolderCreateListener(Object owner) {
        this.owner = owner;
    }
}
