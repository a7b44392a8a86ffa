// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (JitPack only, not served): shows the
// popup's layout in an android.app.Dialog window.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup is a view holding its inflated layout. The first show() inflates the layout, puts it in
 * a dialog window and calls onCreate(); with isDestroyOnDismiss the next show() starts over.
 */
public abstract class BasePopupView extends FrameLayout implements DialogInterface.OnDismissListener {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private View implView;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    /**
     * Called once the layout is inflated, before the popup first shows.
     */
    protected void onCreate() {
    }

    /**
     * Inflated without attaching, so the layout's root keeps its data-binding tag.
     */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /**
     * Places the window: gravity, offsets and width.
     */
    protected abstract void placeWindow(WindowManager.LayoutParams params);

    public View getPopupImplView() {
        return implView;
    }

    /**
     * Shows and hides at once, unlike XPopup, which runs a popup animator and then calls onShow or
     * onDismiss.
     */
    public BasePopupView show() {
        if (dialog == null) {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            removeAllViews();
            implView = createImplView();
            addView(implView);
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
            dialog.setOnDismissListener(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (!popupInfo.hasShadowBg) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (popupInfo.isTouchThrough) {
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            placeWindow(params);
            window.setAttributes(params);
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (popupInfo.isDestroyOnDismiss) {
            dialog = null;
        }
    }
}
