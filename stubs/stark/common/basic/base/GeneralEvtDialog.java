// Stand-in for the maker's framework class stark.common.basic.base.GeneralEvtDialog (not served):
// an AlertDialog with a title, a content text, a cancel button and a right (confirm) button.
package stark.common.basic.base;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Built through {@link Builder}. The right button runs its listener with the button view, then the
 * dialog closes.
 */
public class GeneralEvtDialog extends AlertDialog {
    private Integer mRightBtnTextColor;

    protected GeneralEvtDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        if (mRightBtnTextColor != null) {
            getButton(BUTTON_POSITIVE).setTextColor(mRightBtnTextColor);
        }
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private View.OnClickListener rightBtnListener;
        private Integer rightBtnTextColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            this.rightBtnListener = listener;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            this.rightBtnTextColor = color;
            return this;
        }

        public GeneralEvtDialog build() {
            GeneralEvtDialog dialog = new GeneralEvtDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            dialog.setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, which) -> { });
            dialog.setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, which) -> {
                if (rightBtnListener != null) {
                    rightBtnListener.onClick(dialog.getButton(which));
                }
            });
            dialog.mRightBtnTextColor = rightBtnTextColor;
            return dialog;
        }
    }
}
