// Stand-in for com.hjq.bar.TitleBar (JitPack only, not served): only the layout-change hook
// that app.task.TaskRunner registers.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A title bar that re-lays itself out once after its first layout change.
 */
public class TitleBar extends FrameLayout implements View.OnLayoutChangeListener {

    /**
     * Builds no title, icon or line views, unlike the library's TitleBar.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        removeOnLayoutChangeListener(this);
        requestLayout();
    }
}
