package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * The views of the storage analysis screen, one final field each.
 */
public abstract class ActivityFileAnalysisBinding extends ViewDataBinding {
    public final LinearLayout a;
    public final LinearLayout bigFileLayout;
    public final LinearLayout c;
    public final LinearLayout d;
    public final SeekBar e;
    public final TextView f;
    public final StkTextView g;
    public final TextView h;
    public final TextView tvBigFileSize;
    public final StkTextView j;
    public final TextView tvSimilarSize;
    public final StkTextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final StkTextView p;

    public ActivityFileAnalysisBinding(DataBindingComponent _bindingComponent, View _root,
        LinearLayout a, LinearLayout bigFileLayout, LinearLayout c, LinearLayout d, SeekBar e, TextView f,
        StkTextView g, TextView h, TextView tvBigFileSize, StkTextView j, TextView tvSimilarSize,
        StkTextView l, TextView m, TextView n, TextView o, StkTextView p) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.bigFileLayout = bigFileLayout;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.tvBigFileSize = tvBigFileSize;
        this.j = j;
        this.tvSimilarSize = tvSimilarSize;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }

}
