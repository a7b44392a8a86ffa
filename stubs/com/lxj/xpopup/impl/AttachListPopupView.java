// Stand-in for XPopup's com.lxj.xpopup.impl.AttachListPopupView (JitPack only, not served): a
// list of texts, with optional icons, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Picking a row closes the popup and calls the listener with the row's position and text.
 */
public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;
    private int contentGravity = Gravity.CENTER;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    public AttachListPopupView setContentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < data.length; i++) {
            TextView row = new TextView(context);
            row.setText(data[i]);
            row.setTextColor(Color.BLACK);
            row.setGravity(contentGravity | Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding * 2, padding);
            row.setCompoundDrawablePadding(padding);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            row.setOnClickListener(new RowClickListener(this, i));
            layout.addView(row);
        }
        return layout;
    }

    private static final class RowClickListener implements View.OnClickListener {
        private final AttachListPopupView popup;
        private final int position;

        RowClickListener(AttachListPopupView popup, int position) {
            this.popup = popup;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // This stub always dismisses, and does so before the listener runs; XPopup calls the
            // listener first and then dismisses only when autoDismiss is set, which it is by
            // default.
            popup.dismiss();
            if (popup.selectListener != null) {
                popup.selectListener.onSelect(position, popup.data[position]);
            }
        }
    }
}
