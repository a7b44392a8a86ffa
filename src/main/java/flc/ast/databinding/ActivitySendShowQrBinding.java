/*
 * Declares the QR display screen's two views, a QR image and a tip text, as final fields, and
 * passes the root to the parent with zero observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySendShowQrBinding extends ViewDataBinding {

    public final TextView tvQrTip;
    public final ImageView ivQr;

    public ActivitySendShowQrBinding(View root, ImageView ivQr, TextView tvQrTip, DataBindingComponent bindingComponent) {
        super((Object) bindingComponent, root, 0);
        this.tvQrTip = tvQrTip;
        this.ivQr = ivQr;
    }

}
