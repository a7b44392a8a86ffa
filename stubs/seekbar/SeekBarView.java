// Stand-in for the seek-bar library's SeekBarView (not served): only the top of its range, which
// the camera's exposure slider reads.
package seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SeekBarView extends View {
    /**
     * Progress runs from 0 to maxProgress.
     */
    public float maxProgress = 100;

    public SeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
