/*
 * Popup attached to an anchor view with two actions. Each action view gets a
 * MorePopupClickListener built with this popup and an index, 0 for the first and 1 for the second,
 * so one listener class serves both; the callback target is kept in listener.
 */
package flc.ast.popup;

import flc.ast.R;
import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.databinding.PopupMoreStyleBinding;

import jaldara.MorePopupClickListener;
import jaldara.MorePopupListener;

public class MorePopup extends AttachPopupView {
    public MorePopupListener listener;

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_more_style;
    }

    public MorePopup(Context context) {
        super(context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PopupMoreStyleBinding popupMoreStyleBinding = (PopupMoreStyleBinding) DataBindingUtil.bind(getPopupImplView());
        popupMoreStyleBinding.firstActionView.setOnClickListener(new MorePopupClickListener(this, 0));
        popupMoreStyleBinding.secondActionView.setOnClickListener(new MorePopupClickListener(this, 1));
    }

    public void setListener(MorePopupListener morePopupListener) {
        this.listener = morePopupListener;
    }
}
