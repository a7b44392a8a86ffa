/*
 * Draws a horizontal picker that shows the scanPath of each MyScanBean in fixed-width cells and
 * keeps the selected cell at the view's centre. A single float, scrollOffset, is shared by onDraw,
 * the touch handler and selectItem. Selecting index i sets it to -i times itemWidth, a drag moves
 * it by the finger's movement, and lifting after a drag rounds it to the nearest cell through
 * snapToNearest. A lift that never left the touch slop counts as a tap and selects the cell under
 * the finger.
 */
package flc.ast.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import flc.ast.bean.MyScanBean;
import listener.ItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class FunctionSliderView extends View {

    /**
     * Raw list whose elements are cast to MyScanBean when drawing and when matching scan ids, so
     * any other element type throws ClassCastException there.
     */
    public List items = new ArrayList<>();
    public int selectedIndex = 0;
    public final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint;
    /**
     * Horizontal shift of the whole row in pixels: 0 centres item 0 and -i * itemWidth centres
     * item i.
     */
    public float scrollOffset;
    public final Scroller scroller;
    public final int itemWidth;
    public float lastTouchX;
    public float downX;
    public boolean isTap;
    public ItemSelectedListener onItemSelectedListener;

    public FunctionSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalPaint.setTextSize((int) (16 * getResources().getDisplayMetrics().scaledDensity + 0.5f));
        normalPaint.setColor(Color.parseColor("#959595"));
        normalPaint.setTextAlign(Paint.Align.CENTER);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize((int) (16 * getResources().getDisplayMetrics().scaledDensity + 0.5f));
        selectedPaint.setColor(Color.parseColor("#0085FF"));
        selectedPaint.setTextAlign(Paint.Align.CENTER);

        scroller = new Scroller(getContext());
        itemWidth = (int) (100 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void snapToNearest() {
        // Finds the cell nearest the current shift: with itemWidth 275 and scrollOffset -400, 400
        // / 275 = 1.45 rounds to 1.
        int targetIndex = Math.round(-scrollOffset / itemWidth);
        // Clamped to the list. With no items this yields 0, which selectItem then rejects, so
        // nothing changes.
        targetIndex = Math.max(0, Math.min(targetIndex, items.size() - 1));
        selectItem(targetIndex, true);
    }

    public final void selectItem(int index, boolean animate) {
        if (index < 0 || index >= items.size()) return;
        selectedIndex = index;
        // Sets the shift directly, so the row moves to the new cell in one step whatever animate
        // is.
        scrollOffset = -index * itemWidth;
        // Only animated selections notify, so setItems and setInitialSelectedPosition stay silent.
        if (animate && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
        invalidate();
    }

    @Override
    public final void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrX();
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) return;

        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;

        Paint.FontMetrics metrics = normalPaint.getFontMetrics();
        // Places the baseline so the glyph box is centred vertically. Ascent is negative, so
        // subtracting half of ascent plus descent moves the baseline below centerY.
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2;

        for (int i = 0; i < items.size(); i++) {
            // Centre x of cell i. With itemWidth 275, width 1080 and scrollOffset -275, item 1
            // sits at 540 and item 2 at 815.
            float x = i * itemWidth + scrollOffset + centerX;
            if (x + itemWidth / 2 <= 0 || x - itemWidth / 2 >= getWidth()) continue;

            Paint paint = (i == selectedIndex) ? selectedPaint : normalPaint;
            canvas.drawText(((MyScanBean) items.get(i)).scanPath, x, baseline, paint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both anchors start at the press point, and any running scroll is stopped so the
                // drag begins from the shown position. Returning true keeps the following MOVE and
                // UP events coming to this view.
                downX = lastTouchX = event.getX();
                isTap = true;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                // Once the finger leaves the slop, the gesture stays a drag; isTap is only set
                // back to true on the next press.
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    isTap = false;
                }

                float dx = event.getX() - lastTouchX;
                scrollOffset += dx;

                // 边界检查
                float minOffset = -(items.size() - 1) * itemWidth;
                float maxOffset = itemWidth / 2;
                // Allows half an item of overdrag at each end. For 3 items of 275 px the range is
                // [-687, 137]. With one item it is [-137, 137].
                scrollOffset = Math.max(minOffset - itemWidth / 2, Math.min(scrollOffset, maxOffset));

                lastTouchX = event.getX();
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                if (!isTap) {
                    snapToNearest();
                    return true;
                }

                // 处理点击事件
                float touchX = event.getX();
                float centerX = getWidth() / 2;
                float relativeX = touchX - centerX - scrollOffset;
                // Rounds to the nearest cell centre. With centre 540, scrollOffset -275 and a tap
                // at 900, (900 - 540 + 275) / 275 + 0.5 = 2.8, which truncates to 2.
                int tappedIndex = (int) (relativeX / itemWidth + 0.5f);

                if (tappedIndex >= 0 && tappedIndex < items.size()) {
                    selectItem(tappedIndex, true);
                    return true;
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                snapToNearest();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setInitialSelectedPosition(int position) {
        int selectedIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            // Compares against getScanId, so position is a scan id rather than a list index; the
            // first match wins.
            if (((MyScanBean) items.get(i)).getScanId() == position) {
                selectedIndex = i;
                break;
            }
        }
        selectItem(selectedIndex, false);
    }

    public void setItems(List<MyScanBean> scanBeans) {
        // Keeps the caller's list itself, not a copy.
        this.items = scanBeans;
        selectItem(0, false);
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }
}
