// Stand-in for com.yarolegovich.discretescrollview.DiscreteScrollView (JitPack only, not served):
// only the two members that app.task.TaskRunner reads.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose notifyCurrentItemChanged() tells the adapter that the current item changed.
 */
public class DiscreteScrollView extends RecyclerView {
    /**
     * Orientation the view starts with (0 horizontal).
     */
    public static final int DEFAULT_ORIENTATION = 0;

    /**
     * Unlike the real view, scrolling never moves it; while it is NO_POSITION, nothing is
     * notified.
     */
    public int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void notifyCurrentItemChanged() {
        if (getAdapter() != null && currentPosition != NO_POSITION) {
            getAdapter().notifyItemChanged(currentPosition);
        }
    }
}
