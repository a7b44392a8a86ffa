/*
 * Centered, full-width popup for naming a new folder. onCreate binds the layout and wires cancel
 * to PopupClickListener and confirm to CreateFolderClickListener, which also receives the binding;
 * the caller's CreateFolderListener is kept in listener.
 */
package flc.ast.popup;

import flc.ast.R;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;

import flc.ast.databinding.PopupCreateFolderStyleBinding;

import jaldara.CreateFolderClickListener;
import jaldara.CreateFolderListener;

import handlers.PopupClickListener;

public class CreateFolderPopup extends CenterPopupView {
    public CreateFolderListener listener;

    public void setListener(CreateFolderListener createFolderListener) {
        this.listener = createFolderListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_create_folder_style;
    }

    @Override
    public int getPopupWidth() {
        // Width equals the app's screen width, so the popup spans the screen.
        return ScreenUtils.getAppScreenWidth();
    }

    public CreateFolderPopup(Context context) {
        super(context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PopupCreateFolderStyleBinding popupCreateFolderStyleBinding = (PopupCreateFolderStyleBinding) DataBindingUtil.bind(getPopupImplView());
        if (!TextUtils.isEmpty((CharSequence) null)) {
            popupCreateFolderStyleBinding.titleText.setText(R.string.create_folder_title);
        }
        // Cancel is handled by PopupClickListener with code 7.
        popupCreateFolderStyleBinding.cancelView.setOnClickListener(new PopupClickListener(this, 7));
        // The confirm handler gets the binding as well as the popup, giving it access to the
        // layout's views.
        popupCreateFolderStyleBinding.confirmView.setOnClickListener(new CreateFolderClickListener(this, popupCreateFolderStyleBinding));
    }
}
