/*
 * Specialises indicator drawing for a VerticalRangeSeekBar so the bubble label can be drawn turned
 * a quarter turn. The base class first reads the shared attributes, then this constructor reads
 * indicator_text_orientation. Only the value 1 uses the rotated layout; any other value, including
 * the 0 kept when reading fails, falls through to the base drawIndicatorWithText. The rotated
 * layout repeats the base geometry with the text bounds' width and height swapped, then draws the
 * text rotated about its centre.
 */
package widget.rangeseekbar;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.jaygoo.widget.R;
import com.jaygoo.widget.VerticalRangeSeekBar;

import util.MainHandler;

public final class RotatableIndicatorDrawer extends IndicatorDrawer {
    public final int mTextOrientation;
    public final VerticalRangeSeekBar verticalSeekBar;

    public RotatableIndicatorDrawer(VerticalRangeSeekBar seekBar, AttributeSet attrs, boolean isMinThumb) {
        super(seekBar, attrs, isMinThumb);
        // stays 0 when the attributes cannot be read
        int textOrientation = 0;
        try {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalRangeSeekBar);
            // An absent attribute gives 1, the rotated layout.
            textOrientation = attributes.getInt(R.styleable.VerticalRangeSeekBar_indicator_text_orientation, 1);
            attributes.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTextOrientation = textOrientation;
        this.verticalSeekBar = seekBar;
    }

    @Override
    public final void drawIndicatorWithText(String str, Paint paint, Canvas canvas) {
        if (str != null) {
            int textOrientation = this.mTextOrientation;
            if (textOrientation != 1) {
                super.drawIndicatorWithText(str, paint, canvas);
                return;
            }

            paint.setTextSize(this.textSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.backgroundColor);
            Rect textRect = this.textBounds;
            paint.getTextBounds(str, 0, str.length(), textRect);
            // Swaps width and height compared with the base class, since the text will be turned
            // 90 degrees. Text bounds of 60 by 20 with 8 px padding on each side give a box 36
            // wide and 76 tall, unless layoutHeight or layoutWidth is larger.
            int boxWidth = Math.max(this.layoutHeight, this.paddingLeft + textRect.height() + this.paddingRight);
            int boxHeight = Math.max(this.layoutWidth, textRect.width() + this.paddingTop + this.paddingBottom);
            int thumbCenterX = this.indicatorWidth / 2;
            int boxLeft = thumbCenterX - (boxWidth / 2);
            Rect bubbleRect = this.indicatorRect;
            bubbleRect.left = boxLeft;
            // Same placement as the base class: above the thumb bitmap, separated by the margin.
            int boxTop = (this.hitBottom - ((this.indicatorHeight + boxHeight) + this.margin)) - 0;
            bubbleRect.top = boxTop;
            bubbleRect.right = boxLeft + boxWidth;
            bubbleRect.bottom = boxTop + boxHeight;
            // As in the base class, the arrow hangs below the box and is drawn before the edge
            // shift.
            if (this.bubbleBitmap == null) {
                int halfArrow = this.arrowSize;
                Path arrowPath = this.arrowPath;
                arrowPath.reset();
                arrowPath.moveTo(thumbCenterX, bubbleRect.bottom);
                arrowPath.lineTo(thumbCenterX - halfArrow, bubbleRect.bottom - halfArrow);
                arrowPath.lineTo(thumbCenterX + halfArrow, bubbleRect.bottom - halfArrow);
                arrowPath.close();
                canvas.drawPath(arrowPath, paint);
                bubbleRect.bottom -= this.arrowSize;
                bubbleRect.top -= this.arrowSize;
            }
            int dimensionPixelOffset = MainHandler.dpToPx(getContext(), 1.0f);
            VerticalRangeSeekBar rangeSeekBar = this.verticalSeekBar;
            // Same edge correction as the base class: shift right when the box passes the track
            // start, else left when it passes the end.
            int leftReach = (bubbleRect.width() / 2) - ((int) (this.progressFraction * rangeSeekBar.getProgressWidth()));
            int progressLeft = rangeSeekBar.getProgressLeft();
            int leftOverflow = (leftReach - progressLeft) + dimensionPixelOffset;
            int distanceToEnd = (int) (rangeSeekBar.getProgressWidth() * (1.0f - this.progressFraction));
            int rightReach = (bubbleRect.width() / 2) - distanceToEnd;
            int rightOverflow = (rightReach - rangeSeekBar.getProgressPaddingRight()) + dimensionPixelOffset;
            if (leftOverflow > 0) {
                bubbleRect.left += leftOverflow;
                bubbleRect.right += leftOverflow;
            } else if (rightOverflow > 0) {
                bubbleRect.left -= rightOverflow;
                bubbleRect.right -= rightOverflow;
            }
            if (this.bubbleBitmap != null) {
                MainHandler.drawBitmap(canvas, paint, this.bubbleBitmap, bubbleRect);
            } else if (this.cornerRadius > 0.0f) {
                RectF rectF = new RectF(bubbleRect);
                float radius = this.cornerRadius;
                canvas.drawRoundRect(rectF, radius, radius, paint);
            } else {
                canvas.drawRect(bubbleRect, paint);
            }
            // Centres the text in the box at its unrotated size, then moves it by left minus right
            // and top minus bottom padding. With box left 10, width 36, height 76, bottom 100 and
            // text 60 by 20 with 8 px padding, textX is -2 and textY is 72. The pivot (28, 62) is
            // then the box centre.
            int textLeft = bubbleRect.left + ((bubbleRect.width() - textRect.width()) / 2) + this.paddingLeft;
            int paddingTop = this.paddingTop;
            int textX = textLeft - this.paddingRight;
            int textBottom = (bubbleRect.bottom - ((bubbleRect.height() - textRect.height()) / 2)) + paddingTop;
            int textY = textBottom - this.paddingBottom;
            float centerX = textRect.width() / 2.0f;
            float centerY = textRect.height() / 2.0f;
            float pivotX = textX + centerX;
            float pivotY = textY - centerY;
            paint.setColor(this.textColor);
            int rotation = 0;
            if (textOrientation == 1) {
                VerticalRangeSeekBar seekBar = this.verticalSeekBar;
                // Bar orientation 1 turns the text 90 degrees clockwise, 2 turns it
                // counter-clockwise, and any other orientation leaves it upright.
                if (seekBar.getOrientation() == 1) {
                    rotation = 90;
                } else if (seekBar.getOrientation() == 2) {
                    rotation = -90;
                }
            }
            if (rotation != 0) {
                // Rotating about the text centre keeps the label centred in the box. The second
                // rotate undoes the first, restoring the canvas matrix.
                canvas.rotate(rotation, pivotX, pivotY);
            }
            canvas.drawText(str, textX, textY, paint);
            if (rotation != 0) {
                canvas.rotate(-rotation, pivotX, pivotY);
            }
        }
    }
}
