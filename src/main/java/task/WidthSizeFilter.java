/*
 * Size filter for the camera that accepts a candidate only when MyScanActivity.isWidthMatch
 * approves it against the stored width.
 */
package task;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.activity.MyScanActivity;

/**
 * Keeps the picture sizes exactly as wide as the screen.
 */
public class WidthSizeFilter implements SizeSelectors.Filter {
    public final int width;

    public WidthSizeFilter(int width, int kind) {
        this.width = width;
    }

    @Override
    public boolean accepts(@NonNull Size size) {
        // The decision is delegated entirely, so the matching rule lives in MyScanActivity.
        return MyScanActivity.isWidthMatch(width, size);
    }
}
