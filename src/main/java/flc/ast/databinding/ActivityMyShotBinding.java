package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.PhotoModelView;

/**
 * The views of the shot screen, one final field each.
 */
public abstract class ActivityMyShotBinding extends ViewDataBinding {
    public final ImageView a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final PhotoModelView e;
    public final RelativeLayout altShotLayout;
    public final RelativeLayout shotLayout;

    public ActivityMyShotBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView a, ImageView b, ImageView c, ImageView d, PhotoModelView e, RelativeLayout altShotLayout,
        RelativeLayout shotLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.altShotLayout = altShotLayout;
        this.shotLayout = shotLayout;
    }

}
