/*
 * Builds the parts of a title bar for one colour scheme: left and right buttons, a title, an empty
 * FrameLayout for content, and a solid background. All text views share one base style from
 * createTextView. They differ only in gravity and, for the title, text size.
 */
package ui.ripple;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ui.titlebar.TitleBarFactory;

/**
 * Makes the start and end text views of a title bar. type 0 is a light bar (dark text), any other
 * type a dark bar (light text). The start and end views are the bar's left and right buttons.
 */
public class TextViewFactory implements TitleBarFactory {
    public final int type;

    public TextViewFactory(int type) {
        this.type = type;
    }

    public TextView createStartTextView(Context context) {
        TextView textView = createTextView(context);
        // START and END gravity mirror under right-to-left layouts, so the left button hugs the
        // leading edge in either direction.
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        return textView;
    }

    public TextView createEndTextView(Context context) {
        TextView textView = createTextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        return textView;
    }

    @Override
    public TextView createLeftButton(Context context) {
        return createStartTextView(context);
    }

    @Override
    public TextView createRightButton(Context context) {
        return createEndTextView(context);
    }

    @Override
    public TextView createTitleView(Context context) {
        TextView textView = createTextView(context);
        textView.setGravity(Gravity.CENTER);
        // The title is 16sp and the buttons 14sp; setTextSize with one argument takes sp.
        textView.setTextSize(16);
        return textView;
    }

    @Override
    public View createContentView(Context context) {
        return new FrameLayout(context);
    }

    @Override
    public ColorDrawable createBackground() {
        // Opaque white for type 0 and opaque dark grey otherwise; the text colours below are the
        // same pair swapped.
        return new ColorDrawable(type == 0 ? 0xFFFFFFFF : 0xFF222222);
    }

    private TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        // 12dp converted to pixels; for example, density 2.0 gives 24px on both sides, with no
        // vertical padding.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        // Single line with an ellipsis at the end, so long text is cut short instead of wrapping.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(14);
        textView.setTextColor(type == 0 ? 0xFF222222 : 0xFFFFFFFF);
        return textView;
    }
}
