/*
 * Extends TextViewFactory so that the start and end text views it creates get the theme's
 * selectableItemBackground, which supplies the platform's touch feedback. The static helper
 * resolves that attribute against the context's theme and returns null when the theme does not
 * define it. In that case the view keeps whatever background the superclass gave it.
 */
package ui.ripple;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

public final class RippleTextView extends TextViewFactory {

    public static Drawable getSelectableBackground(Context context) {
        TypedValue value = new TypedValue();
        // Passing true follows attribute references, so resourceId names the final drawable.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            return context.getResources().getDrawable(value.resourceId, context.getTheme());
        }
        return null;
    }

    @Override
    public final TextView createStartTextView(Context context) {
        TextView textView = super.createStartTextView(context);
        Drawable background = getSelectableBackground(context);
        if (background != null) {
            textView.setBackground(background);
        }
        return textView;
    }

    @Override
    public final TextView createEndTextView(Context context) {
        TextView textView = super.createEndTextView(context);
        Drawable background = getSelectableBackground(context);
        if (background != null) {
            textView.setBackground(background);
        }
        return textView;
    }

    public RippleTextView(int type) {
        super(type);
    }
}
