/*
 * Lays out and draws one thumb of a VerticalRangeSeekBar, with an optional value bubble above it,
 * and hit-tests touches against that thumb. The constructor reads the RangeSeekBar style
 * attributes, then loadResources builds the bubble and thumb bitmaps and initSize fills in derived
 * sizes. Drawing and hit testing read state set beforehand: progressFraction from setProgress,
 * showText from updateShowText, and the hit box from updateTouchBounds. That hit box is measured
 * around the thumb's rest x and shifted by progress times the bar's progress width.
 * startHideAnimation drives animationProgress back to 0 through the two listener classes.
 */
package widget.rangeseekbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.jaygoo.widget.R;
import com.jaygoo.widget.VerticalRangeSeekBar;

import java.text.DecimalFormat;

import util.MainHandler;

public class IndicatorDrawer {

    public final VerticalRangeSeekBar seekBar;
    public final boolean isMinThumb;
    /**
     * layoutWidth is read from indicator_width but serves as the bubble's minimum height, while
     * layoutHeight, read from indicator_height, serves as its minimum width. A value of -1 means
     * unset, and match_parent also reads as -1.
     */
    public int bubbleResId, defaultBitmapResId, customBitmapResId, bitmapWidth, bitmapHeight;
    public int margin, textSize, textColor, backgroundColor;
    public int paddingLeft, paddingRight, paddingTop, paddingBottom;
    public int arrowSize, indicatorMode, layoutWidth, layoutHeight;
    public float cornerRadius, scale;
    /**
     * progressFraction is the thumb's position along the bar and is kept within 0 to 1 by
     * setProgress; animationProgress rests at 0.
     */
    public float progressFraction, animationProgress = 0f;
    public int indicatorWidth, indicatorHeight;
    public boolean pressed = false, visible = true, showText;
    public DecimalFormat decimalFormat;
    /**
     * A non-empty text overrides the value shown in the bubble. When textFormat is set, it is
     * applied to the label with String.format.
     */
    public String textFormat, text;
    public final Rect textBounds = new Rect();
    public ValueAnimator animator;
    public int hitLeft, hitRight, hitTop, hitBottom;
    public final Paint paint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path arrowPath = new Path();
    public final Rect indicatorRect = new Rect();

    public IndicatorDrawer(VerticalRangeSeekBar seekBar, AttributeSet attrs, boolean isMinThumb) {
        this.seekBar = seekBar;
        this.isMinThumb = isMinThumb;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        if (typedArray != null) {
            this.margin = (int) typedArray.getDimension(R.styleable.RangeSeekBar_indicator_margin, 0.0f);
            this.bubbleResId = typedArray.getResourceId(R.styleable.RangeSeekBar_indicator_drawable, 0);
            this.indicatorMode = typedArray.getInt(R.styleable.RangeSeekBar_indicator_mode, 1);
            this.layoutWidth = typedArray.getLayoutDimension(R.styleable.RangeSeekBar_indicator_width, -1);
            this.layoutHeight = typedArray.getLayoutDimension(R.styleable.RangeSeekBar_indicator_height, -1);
            this.textSize = (int) typedArray.getDimension(R.styleable.RangeSeekBar_indicator_text_size, MainHandler.dpToPx(getContext(), 14.0f));
            this.textColor = typedArray.getColor(R.styleable.RangeSeekBar_indicator_text_color, Color.WHITE);
            this.backgroundColor = typedArray.getColor(R.styleable.RangeSeekBar_indicator_background_color, ContextCompat.getColor(getContext(), flc.ast.R.color.indicator_bg));
            this.paddingLeft = (int) typedArray.getDimension(R.styleable.RangeSeekBar_indicator_padding_left, 0.0f);
            this.paddingRight = (int) typedArray.getDimension(R.styleable.RangeSeekBar_indicator_padding_right, 0.0f);
            this.paddingTop = (int) typedArray.getDimension(R.styleable.RangeSeekBar_indicator_padding_top, 0.0f);
            this.paddingBottom = (int) typedArray.getDimension(R.styleable.RangeSeekBar_indicator_padding_bottom, 0.0f);
            this.arrowSize = (int) typedArray.getDimension(R.styleable.RangeSeekBar_indicator_arrow_size, 0.0f);
            this.defaultBitmapResId = typedArray.getResourceId(R.styleable.RangeSeekBar_thumb_drawable, flc.ast.R.drawable.ic_indicator_default);
            this.customBitmapResId = typedArray.getResourceId(R.styleable.RangeSeekBar_thumb_inactivated_drawable, 0);
            this.bitmapWidth = (int) typedArray.getDimension(R.styleable.RangeSeekBar_thumb_width, MainHandler.dpToPx(getContext(), 26.0f));
            this.bitmapHeight = (int) typedArray.getDimension(R.styleable.RangeSeekBar_thumb_height, MainHandler.dpToPx(getContext(), 26.0f));
            this.scale = typedArray.getFloat(R.styleable.RangeSeekBar_thumb_scale_ratio, 1.0f);
            this.cornerRadius = typedArray.getDimension(R.styleable.RangeSeekBar_indicator_radius, 0.0f);
            typedArray.recycle();
        }
        loadResources();
        initSize();
    }

    public Context getContext() {
        return seekBar.getContext();
    }

    public Resources getResources() {
        return getContext() != null ? getContext().getResources() : null;
    }

    /**
     * Copies the thumb size into indicatorWidth and indicatorHeight, derives layoutWidth from the
     * height of "8" plus vertical padding when it is unset, and defaults arrowSize to a quarter of
     * the thumb width (18 for a 72 px thumb). Later calls leave these derived values unchanged.
     */
    public final void initSize() {
        indicatorWidth = bitmapWidth;
        indicatorHeight = bitmapHeight;
        if (layoutWidth == -1) {
            Rect rect = MainHandler.getTextBounds("8", textSize);
            layoutWidth = rect.height() + paddingTop + paddingBottom;
        }
        if (arrowSize <= 0) {
            arrowSize = bitmapWidth / 4;
        }
    }

    /**
     * Every branch adds margin, and the arrow is added only when no bubble bitmap is loaded. For
     * example, layoutWidth 40, arrowSize 18 and margin 6 give 64 without a bubble and 46 with one.
     */
    public final int getIndicatorHeight() {
        int height = layoutWidth;
        int extra;
        if (height > 0) {
            if (bubbleBitmap != null) {
                extra = margin;
            } else {
                height += arrowSize;
                extra = margin;
            }
        } else if (bubbleBitmap != null) {
            height = MainHandler.getTextBounds("8", textSize).height() + paddingTop + paddingBottom;
            extra = margin;
        } else {
            height = MainHandler.getTextBounds("8", textSize).height() + paddingTop + paddingBottom + margin;
            extra = arrowSize;
        }
        return height + extra;
    }

    /**
     * Adds the arrow whether or not a bubble bitmap exists: 40 + 18 + 6 + 72 * 1.2 = 150.4.
     */
    public final float getTotalHeight() {
        return layoutWidth + arrowSize + margin + getScaledBitmapHeight();
    }

    public final float getScaledBitmapWidth() {
        return bitmapWidth * scale;
    }

    public final float getScaledBitmapHeight() {
        return bitmapHeight * scale;
    }

    /**
     * Each call decodes every bitmap anew; it runs from the constructor and from each
     * updateTouchBounds. The bubble keeps its natural size, while both thumb bitmaps are scaled to
     * bitmapWidth by bitmapHeight.
     */
    public final void loadResources() {
        if (bubbleResId != 0) {
            bubbleResId = bubbleResId;
            bubbleBitmap = BitmapFactory.decodeResource(getResources(), bubbleResId);
        }

        loadBitmap(defaultBitmapResId, bitmapWidth, bitmapHeight);

        if (customBitmapResId != 0 && getResources() != null) {
            this.customBitmapResId = customBitmapResId;
            customBitmap = MainHandler.drawableToBitmap(getResources().getDrawable(customBitmapResId, null), bitmapWidth, bitmapHeight);
        }
    }

    public final void loadBitmap(int resourceId, int width, int height) {
        if (resourceId != 0 && getResources() != null && width > 0 && height > 0) {
            this.defaultBitmapResId = resourceId;
            Drawable drawable = getResources().getDrawable(resourceId, null);
            defaultBitmap = MainHandler.drawableToBitmap(drawable, width, height);
        }
    }

    public Bitmap customBitmap, defaultBitmap, bubbleBitmap;

    public final void setProgress(float progress) {
        if (progress < 0f) progress = 0f;
        else if (progress > 1f) progress = 1f;
        this.progressFraction = progress;
    }

    /**
     * Centres the hit box on (x, y). Its width uses the scaled thumb width but its height the
     * unscaled one, so x 50, y 100, a 72 px thumb and scale 1.2 give 6 to 93 across and 64 to 136
     * down.
     */
    public final void updateTouchBounds(int x, int y) {
        initSize();
        loadResources();
        hitLeft = (int) (x - getScaledBitmapWidth() / 2);
        hitRight = (int) (x + getScaledBitmapWidth() / 2);
        int bitmapHalfHeight = bitmapHeight / 2;
        hitTop = y - bitmapHalfHeight;
        hitBottom = y + bitmapHalfHeight;
    }

    public final void updateShowText(boolean isActive) {
        // Mode 1 hides the text, 0 shows it only while isActive, and 2 and 3 always show it. Any
        // other mode leaves showText as it was.
        switch (indicatorMode) {
            case 1: showText = false; break;
            case 0:  showText = isActive; break;
            case 2: case 3: showText = true; break;
        }
    }

    /**
     * Stops any running animation, then animates from the current animationProgress to 0 over
     * ValueAnimator's default duration.
     */
    public final void startHideAnimation() {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(animationProgress, 0f);
        animator.addUpdateListener(new IndicatorAnimatorUpdateListener(this));
        animator.addListener(new IndicatorAnimatorListener(this));
        animator.start();
    }

    public final boolean isTouchOnIndicator(float eventX, float eventY) {
        // Shifts the hit box by the thumb's travel. With progress width 600, fraction 0.5 and the
        // box above, x must lie strictly between 306 and 393.
        int bitmapLeft = (int) (seekBar.getProgressWidth() * progressFraction);
        return eventX > (hitLeft + bitmapLeft) &&
                eventX < (hitRight + bitmapLeft) &&
                eventY > hitTop && eventY < hitBottom;
    }

    public final void drawIndicator(Canvas canvas) {
        if (!visible) return;

        RangeSeekBar sb = this.seekBar;
        int bitmapLeft = (int) (sb.getProgressWidth() * progressFraction);

        canvas.save();
        // Together these translations put x 0 at the left edge of the thumb's current hit box, so
        // the bubble and bitmap below use thumb-local coordinates until restore.
        canvas.translate(bitmapLeft, 0);
        canvas.translate(hitLeft, 0);

        if (showText) {
            Paint paint = this.paint;
            String text = this.text;
            RangeSeekBarState[] states = sb.getRangeSeekBarState();

            // With no fixed text, the min thumb shows states[0] and the other thumb states[1],
            // formatted by decimalFormat when one is set. The local copy leaves the text field
            // untouched.
            if (TextUtils.isEmpty(text)) {
                if (isMinThumb) {
                    text = decimalFormat != null ? decimalFormat.format(states[0].value) : states[0].indicatorText;
                } else {
                    text = decimalFormat != null ? decimalFormat.format(states[1].value) : states[1].indicatorText;
                }
            }

            drawIndicatorWithText(textFormat != null ? String.format(textFormat, text) : text, paint, canvas);
        }

        // The custom bitmap is used only while not pressed; otherwise the default one is. Text is
        // drawn first, so the bitmap covers the bubble where they overlap.
        if (customBitmap != null && !pressed) {
            // Centres the thumb on the track: top 20, track height 10 and a 72 px thumb give y =
            // 20 + (10 - 72) / 2 = -11.
            float y = sb.getProgressTop() + (sb.getProgressHeight() - indicatorHeight) / 2f;
            canvas.drawBitmap(customBitmap, 0, y, null);
        } else if (defaultBitmap != null) {
            float y = sb.getProgressTop() + (sb.getProgressHeight() - indicatorHeight) / 2f;
            canvas.drawBitmap(defaultBitmap, 0, y, null);
        }

        canvas.restore();
    }

    public void drawIndicatorWithText(String text, Paint paint, Canvas canvas) {
        if (text == null) return;

        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);

        int textLength = text.length();
        Rect textBounds = this.textBounds;
        paint.getTextBounds(text, 0, textLength, textBounds);

        int indicatorWidth = textBounds.width() + paddingLeft + paddingRight;
        indicatorWidth = Math.max(layoutHeight, indicatorWidth);
        int indicatorHeight = textBounds.height() + paddingTop + paddingBottom;
        indicatorHeight = Math.max(layoutWidth, indicatorHeight);

        float centerX = this.indicatorWidth / 2f;
        int indicatorLeft = (int) (centerX - indicatorWidth / 2f);
        Rect rect = this.indicatorRect;
        rect.left = indicatorLeft;
        // Stacks the box above the thumb: hitBottom 136, box height 40, thumb height 72 and margin
        // 6 give a top of 18.
        rect.top = hitBottom - indicatorHeight - this.indicatorHeight - margin;
        rect.right = indicatorLeft + indicatorWidth;
        rect.bottom = rect.top + indicatorHeight;

        // Without a bubble bitmap, a downward triangle is drawn with its tip at the box bottom and
        // a base 2 * arrowSize wide. The box is then raised by arrowSize so the arrow hangs
        // beneath it, and it stays over the thumb through the edge shift below.
        if (bubbleBitmap == null) {
            int halfArrow = this.arrowSize;
            int top = rect.bottom;
            Path path = arrowPath;
            path.reset();
            path.moveTo((int) centerX, top);
            path.lineTo((int) centerX - halfArrow, top - halfArrow);
            path.lineTo((int) centerX + halfArrow, top - halfArrow);
            path.close();
            canvas.drawPath(path, paint);
            rect.bottom -= this.arrowSize;
            rect.top -= this.arrowSize;
        }

        int offset = MainHandler.dpToPx(getContext(), 1.0f);
        // Positive when half the box would pass the track start. Box width 80, fraction 0,
        // progressLeft 20 and a 3 px dp give 40 - 0 - 20 + 3 = 23, so the box moves 23 px right.
        // The right end is checked only when the left does not overflow.
        int leftOverflow = (rect.width() / 2) - (int) (seekBar.getProgressWidth() * progressFraction) - seekBar.getProgressLeft() + offset;
        int rightOverflow = (rect.width() / 2) - (int) (seekBar.getProgressWidth() * (1 - progressFraction)) - seekBar.getProgressPaddingRight() + offset;

        if (leftOverflow > 0) {
            rect.left += leftOverflow;
            rect.right += leftOverflow;
        } else if (rightOverflow > 0) {
            rect.left -= rightOverflow;
            rect.right -= rightOverflow;
        }

        if (bubbleBitmap != null) {
            MainHandler.drawBitmap(canvas, paint, bubbleBitmap, rect);
        } else if (cornerRadius > 0f) {
            RectF rectF = new RectF(rect);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        } else {
            canvas.drawRect(rect, paint);
        }

        // Horizontally, left padding wins over right padding, and with neither the text is
        // centred. Vertically, top wins over bottom, and the fallback centres the text bounds plus
        // 1 px.
        float textX, textY;
        if (paddingLeft > 0) {
            textX = rect.left + paddingLeft;
        } else if (paddingRight > 0) {
            textX = rect.right - paddingRight - textBounds.width();
        } else {
            textX = rect.left + (indicatorWidth - textBounds.width()) / 2;
        }
        if (paddingTop > 0) {
            textY = rect.top + textBounds.height() + paddingTop;
        } else if (paddingBottom > 0) {
            textY = rect.bottom - paddingBottom;
        } else {
            textY = rect.bottom - (indicatorHeight - textBounds.height()) / 2 + 1;
        }
        paint.setColor(textColor);
        canvas.drawText(text, textX, textY, paint);
    }
}
