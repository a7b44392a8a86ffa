/*
 * Bottom sheet for choosing a sort order from a radio group. Cancel and confirm share
 * SortPopupClickListener, told apart by 0 and 1, while radio group changes go to
 * SortCheckedListener; the receiver is set through setListener.
 */
package flc.ast.popup;

import flc.ast.R;
import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;

import flc.ast.databinding.PopupSortStyleBinding;

import jaldara.SortCheckedListener;
import jaldara.SortPopupClickListener;
import jaldara.SortPopupListener;

public class SortPopup extends BottomPopupView {
    public SortPopupListener listener;
    public int sortType;

    public void setListener(SortPopupListener sortPopupListener) {
        this.listener = sortPopupListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_sort_style;
    }

    public SortPopup(Context context) {
        super(context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PopupSortStyleBinding popupSortStyleBinding = (PopupSortStyleBinding) DataBindingUtil.bind(getPopupImplView());
        popupSortStyleBinding.cancelText.setOnClickListener(new SortPopupClickListener(this, 0));
        // Every handler here receives this popup rather than the binding, so they reach its public
        // fields.
        popupSortStyleBinding.sortGroup.setOnCheckedChangeListener(new SortCheckedListener(this));
        popupSortStyleBinding.confirmText.setOnClickListener(new SortPopupClickListener(this, 1));
    }
}
