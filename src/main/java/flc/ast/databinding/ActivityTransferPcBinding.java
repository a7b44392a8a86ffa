/*
 * Keeps the transfer-to-PC screen's views as final fields: a stop button, a progress layout, a
 * back control, and two labels for the server and its hint.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * The views of the transfer-to-PC screen, one final field each.
 */
public abstract class ActivityTransferPcBinding extends ViewDataBinding {
    public final StkTextView btStopTransfer;
    public final LinearLayout progressLayout;
    /**
     * ivBack is a TextView, and btStopTransfer is a StkTextView rather than a Button.
     */
    public final TextView ivBack;
    public final TextView tvServer;
    public final TextView tvServerHint;

    public ActivityTransferPcBinding(DataBindingComponent _bindingComponent, View _root,
        StkTextView btStopTransfer, LinearLayout progressLayout, TextView ivBack, TextView tvServer,
        TextView tvServerHint) {
        // Count 0: nothing observable is tracked.
        super((Object) _bindingComponent, _root, 0);
        this.btStopTransfer = btStopTransfer;
        this.progressLayout = progressLayout;
        this.ivBack = ivBack;
        this.tvServer = tvServer;
        this.tvServerHint = tvServerHint;
    }

}
