package ui.ripple;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Makes the start and end text views of a title bar. type 0 is a light bar (dark text), any other
 * type a dark bar (light text).
 */
public class TextViewFactory {
    public final int type;

    public TextViewFactory(int type) {
        this.type = type;
    }

    public TextView createStartTextView(Context context) {
        TextView textView = createTextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        return textView;
    }

    public TextView createEndTextView(Context context) {
        TextView textView = createTextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        return textView;
    }

    private TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(14);
        textView.setTextColor(type == 0 ? 0xFF222222 : 0xFFFFFFFF);
        return textView;
    }
}
