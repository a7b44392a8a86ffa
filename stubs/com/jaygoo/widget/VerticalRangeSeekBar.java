// Stand-in for Jay-Goo RangeSeekBar's com.jaygoo.widget.VerticalRangeSeekBar (JitPack only, not
// served): widget.rangeseekbar.RangeSeekBar turned on its side.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import widget.rangeseekbar.IndicatorDrawer;
import widget.rangeseekbar.RangeSeekBar;
import widget.rangeseekbar.RotatableIndicatorDrawer;

/**
 * Lays out and draws the horizontal bar rotated: orientation 1 has its start at the bottom, 2 at
 * the top.
 */
public class VerticalRangeSeekBar extends RangeSeekBar {
    /**
     * Fixed at 1 here and never read from the layout, while the library's vertical bar takes it
     * from the rsb_orientation attribute.
     */
    public int orientation = 1;

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected IndicatorDrawer createThumb(AttributeSet attrs, boolean isMinThumb) {
        return new RotatableIndicatorDrawer(this, attrs, isMinThumb);
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == 1) {
            canvas.rotate(-90);
            canvas.translate(-getHeight(), 0);
        } else {
            canvas.rotate(90);
            canvas.translate(0, -getWidth());
        }
        super.onDraw(canvas);
    }

    @Override
    protected float getEventX(MotionEvent event) {
        return orientation == 1 ? getHeight() - event.getY() : event.getY();
    }
}
