/*
 * A binding for the QR receive screen with no view fields; its constructor passes the component,
 * root and local field count straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The QR receive screen; its views are found by id, so no field is kept.
 */
public abstract class ActivityScanQrBinding extends ViewDataBinding {

    public ActivityScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
