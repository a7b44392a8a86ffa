// Stand-in for the maker's framework class stark.common.basic.utils.DialogUtil (not served).
package stark.common.basic.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class DialogUtil {

    /**
     * A confirm popup with the title and content; confirming calls the listener. Call show() on it.
     */
    public static ConfirmPopupView asConfirm(Context context, String title, String content, OnConfirmListener listener) {
        return new XPopup.Builder(context).asConfirm(title, content, listener);
    }
}
