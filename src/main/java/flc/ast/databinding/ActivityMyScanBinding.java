package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.utils.FunctionSliderView;

import stark.common.basic.view.StkTextView;

/**
 * The views of the scan camera screen, one final field each.
 */
public abstract class ActivityMyScanBinding extends ViewDataBinding {
    public final CameraView a;
    public final FunctionSliderView b;
    public final ImageView c;
    public final TextView d;
    public final ImageView e;
    public final TextView f;
    public final ImageView g;
    public final ImageView h;
    public final StkTextView i;
    public final StkTextView j;
    public final RelativeLayout k;
    public final LinearLayout l;
    public final LinearLayout m;
    public final LinearLayout permissionLayout;
    public final LinearLayout o;
    public final StkTextView p;

    public ActivityMyScanBinding(DataBindingComponent _bindingComponent, View _root,
        CameraView a, FunctionSliderView b, ImageView c, TextView d, ImageView e, TextView f, ImageView g,
        ImageView h, StkTextView i, StkTextView j, RelativeLayout k, LinearLayout l, LinearLayout m,
        LinearLayout permissionLayout, LinearLayout o, StkTextView p) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.permissionLayout = permissionLayout;
        this.o = o;
        this.p = p;
    }

}
