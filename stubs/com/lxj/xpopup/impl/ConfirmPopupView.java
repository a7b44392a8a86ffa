// Stand-in for XPopup's com.lxj.xpopup.impl.ConfirmPopupView (JitPack only, not served): title,
// content and cancel/confirm buttons built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Cancel only closes the popup; confirm closes it and calls the listener.
 */
public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {
    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener confirmListener;
    private Button confirmButton;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding / 2);
        TextView titleView = new TextView(context);
        // An empty title still takes a row here; XPopup hides the title view when the title is
        // empty.
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(titleView);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setPadding(0, padding / 2, 0, padding / 2);
        layout.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(this);
        buttons.addView(cancelButton);
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setOnClickListener(this);
        buttons.addView(confirmButton);
        layout.addView(buttons);
        return layout;
    }

    @Override
    public void onClick(View view) {
        // This stub dismisses before calling the listener; XPopup calls onConfirm first and then
        // dismisses only when autoDismiss is set, true by default.
        dismiss();
        if (view == confirmButton && confirmListener != null) {
            confirmListener.onConfirm();
        }
    }
}
