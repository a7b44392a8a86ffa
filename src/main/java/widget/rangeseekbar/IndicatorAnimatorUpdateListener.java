/*
 * On each animation frame, copies the animated value into the indicator's animationProgress and
 * invalidates its seek bar so the next draw uses it. The Float cast relies on the animator being
 * built with ofFloat, as startHideAnimation does.
 */
package widget.rangeseekbar;

import android.animation.ValueAnimator;
import android.view.View;

// 动画更新监听器
public final class IndicatorAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final IndicatorDrawer indicator;

    public IndicatorAnimatorUpdateListener(IndicatorDrawer indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        indicator.animationProgress = (Float) animation.getAnimatedValue();
        View seekBar = indicator.seekBar;
        if (seekBar != null) {
            seekBar.invalidate();
        }
    }
}
