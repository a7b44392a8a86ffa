/*
 * Draws a grey track with a coloured span between two thumbs and turns touches into thumb
 * fractions. Each thumb stores only its fraction, and getRangeSeekBarState derives values on
 * demand as minValue plus fraction times the range. onSizeChanged sets the track geometry, which
 * onDraw and onTouchEvent then read. Saving stores values, and restoring converts them back into
 * fractions against the saved range.
 */
package widget.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jaygoo.widget.SavedState;

import java.text.DecimalFormat;

/**
 * Host view of two thumbs on a horizontal track. Subclasses make the thumb drawers. Values run
 * from minValue to maxValue; a drag moves the nearer thumb, never past the other one, and reports
 * the thumb's new value to the listener.
 */
public abstract class RangeSeekBar extends View {
    /**
     * Public and not checked against each other; when the two are equal, every fraction maps to
     * minValue.
     */
    public float minValue = 0f, maxValue = 100f;
    /**
     * currTouchSB is the thumb being dragged, or null between gestures.
     */
    public IndicatorDrawer leftSB, rightSB, currTouchSB;
    public int progressLeft, progressTop, progressWidth, progressHeight, progressPaddingRight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every getRangeSeekBarState call, so the returned objects change with the next
     * call; copy any value that must be kept.
     */
    private final RangeSeekBarState[] states = {new RangeSeekBarState(), new RangeSeekBarState()};
    /**
     * Up to two decimals with trailing zeros dropped; for example, 12.5 shows as 12.5 and 40.0
     * shows as 40.
     */
    private final DecimalFormat valueFormat = new DecimalFormat("0.##");
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2dp in pixels, never below 1; for example, density 3.0 gives 6, and a density under 0.5
        // rounds to 0 and is raised to 1.
        progressHeight = Math.max(1, (int) (2 * getResources().getDisplayMetrics().density));
        leftSB = createThumb(attrs, true);
        rightSB = createThumb(attrs, false);
        // The max thumb starts at fraction 1, the far end of the track.
        rightSB.setProgress(1f);
    }

    /**
     * Called from this constructor before any subclass field initialisers run, so an
     * implementation cannot rely on its own instance fields.
     */
    protected abstract IndicatorDrawer createThumb(AttributeSet attrs, boolean isMinThumb);

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public int getProgressLeft() {
        return progressLeft;
    }

    public int getProgressTop() {
        return progressTop;
    }

    public int getProgressWidth() {
        return progressWidth;
    }

    public int getProgressHeight() {
        return progressHeight;
    }

    public int getProgressPaddingRight() {
        return progressPaddingRight;
    }

    /**
     * [0] is the min thumb, [1] the max thumb.
     */
    public RangeSeekBarState[] getRangeSeekBarState() {
        IndicatorDrawer[] thumbs = {leftSB, rightSB};
        for (int i = 0; i < 2; i++) {
            float fraction = thumbs[i].progressFraction;
            // For example, min 0, max 100 and fraction 0.25 give 25.
            states[i].value = minValue + (maxValue - minValue) * fraction;
            states[i].indicatorText = valueFormat.format(states[i].value);
            // isMin and isMax come from the fraction reaching a track end, not from comparing
            // values.
            states[i].isMin = fraction <= 0f;
            states[i].isMax = fraction >= 1f;
        }
        return states;
    }

    /**
     * Horizontal position of a touch along the track; a rotated bar maps it from its own axis.
     */
    protected float getEventX(MotionEvent event) {
        return event.getX();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the vertical padding plus the thumb drawer's total height; the width takes
        // what the parent offers.
        int height = getPaddingTop() + getPaddingBottom() + (int) leftSB.getTotalHeight();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int thumbWidth = (int) leftSB.getScaledBitmapWidth();
        // The track is inset by half a thumb on each side, so a thumb centred on either end stays
        // inside the view. For example, width 500, no padding and thumb width 40 give progressLeft
        // 20 and progressWidth 460.
        progressLeft = getPaddingLeft() + thumbWidth / 2;
        progressPaddingRight = getPaddingRight() + thumbWidth / 2;
        // At least 1, so the touch fraction never divides by zero after layout.
        progressWidth = Math.max(1, w - progressLeft - progressPaddingRight);
        // Centres the track on the thumb's vertical midpoint, which sits half a thumb above the
        // bottom padding.
        progressTop = h - getPaddingBottom() - (int) (leftSB.getScaledBitmapHeight() / 2) - progressHeight / 2;
        int centerY = progressTop + progressHeight / 2;
        leftSB.updateTouchBounds(progressLeft, centerY);
        rightSB.updateTouchBounds(progressLeft, centerY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(progressLeft, progressTop, progressLeft + progressWidth, progressTop + progressHeight, paint);
        paint.setColor(Color.rgb(33, 150, 243));
        // The active span runs from the left thumb's fraction to the right thumb's fraction of the
        // track width.
        canvas.drawRect(progressLeft + progressWidth * leftSB.progressFraction, progressTop,
                progressLeft + progressWidth * rightSB.progressFraction, progressTop + progressHeight, paint);
        leftSB.drawIndicator(canvas);
        rightSB.drawIndicator(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Not clamped here; touches beyond the track ends give fractions outside 0 to 1. For
        // example, x 10 with progressLeft 20 and width 460 gives about -0.022.
        float fraction = (getEventX(event) - progressLeft) / progressWidth;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; when both sit together, the side of the touch decides.
                float toLeft = Math.abs(fraction - leftSB.progressFraction);
                float toRight = Math.abs(fraction - rightSB.progressFraction);
                // For example, with both thumbs at 0.5, a touch at 0.4 picks the left thumb and a
                // touch at 0.6 picks the right.
                currTouchSB = toLeft < toRight || (toLeft == toRight && fraction < leftSB.progressFraction) ? leftSB : rightSB;
                currTouchSB.pressed = true;
                currTouchSB.updateShowText(true);
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag once a thumb is grabbed.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The grabbed thumb jumps to the touch point at once, not only on the first move.
                moveThumb(fraction);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(fraction);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An UP or CANCEL without a DOWN on this view has no thumb to release.
                if (currTouchSB != null) {
                    moveThumb(fraction);
                    currTouchSB.pressed = false;
                    currTouchSB.updateShowText(false);
                    currTouchSB = null;
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float fraction) {
        if (currTouchSB == null) {
            return;
        }
        boolean isMin = currTouchSB == leftSB;
        // The min thumb is capped at the max thumb's fraction and the max thumb is floored at the
        // min's, so the thumbs can meet but never cross. For example, dragging the min thumb to
        // 0.8 while the max sits at 0.6 leaves it at 0.6.
        currTouchSB.setProgress(isMin ? Math.min(fraction, rightSB.progressFraction) : Math.max(fraction, leftSB.progressFraction));
        invalidate();
        if (listener != null) {
            // Only the moved thumb's value is reported, always with fromUser true; getting it
            // rebuilds both states.
            listener.onRangeChanged(this, getRangeSeekBarState()[isMin ? 0 : 1].value, true);
        }
    }

    /**
     * Saves the range and both values. The minimum interval (c) and step count (d) are not used
     * by this bar and are saved as 0.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        RangeSeekBarState[] values = getRangeSeekBarState();
        state.minValue = minValue;
        state.maxValue = maxValue;
        state.leftValue = values[0].value;
        state.rightValue = values[1].value;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // Any other state type goes straight to View, and the thumbs keep their current positions.
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        SavedState state = (SavedState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        minValue = state.minValue;
        maxValue = state.maxValue;
        float range = maxValue - minValue;
        // Values become fractions again, and a zero range puts the thumbs at the two ends. For
        // example, min 0, max 200 and left 50 give 0.25.
        leftSB.setProgress(range == 0f ? 0f : (state.leftValue - minValue) / range);
        rightSB.setProgress(range == 0f ? 1f : (state.rightValue - minValue) / range);
        invalidate();
    }
}
