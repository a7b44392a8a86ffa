package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySendShowQrBinding extends ViewDataBinding {

    public final TextView textView;
    public final ImageView imageView;

    /**
     * Takes the image view before the text view; 0 local fields means no observable fields are
     * tracked.
     */
    public ActivitySendShowQrBinding(View root, ImageView imageView, TextView textView, DataBindingComponent bindingComponent) {
        super((Object) bindingComponent, root, 0);
        this.textView = textView;
        this.imageView = imageView;
    }

}
