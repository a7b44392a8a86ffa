/*
 * When an indicator animation ends, resets the indicator's animationProgress to 0 and invalidates
 * its seek bar, if there is one. This leaves the indicator drawn at rest after the animation
 * finishes or is cancelled.
 */
package widget.rangeseekbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// 动画监听器
public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {
    public final IndicatorDrawer indicator;
    public IndicatorAnimatorListener(IndicatorDrawer indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        indicator.animationProgress = 0.0f;
        View seekBar = indicator.seekBar;
        if (seekBar != null) {
            seekBar.invalidate();
        }
    }
}
