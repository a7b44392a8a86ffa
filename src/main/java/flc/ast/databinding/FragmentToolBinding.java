/*
 * Keeps the tool tab's views as final fields. ToolFragment uses them as four flashlight mode
 * buttons, a brightness SeekBar and two event containers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * The views of the tool tab, one final field each.
 */
public abstract class FragmentToolBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    /**
     * ivCircle is a SeekBar; ToolFragment sets its max to 255 and its progress from the system
     * screen brightness.
     */
    public final SeekBar ivCircle;
    /**
     * ToolFragment maps ivClear, ivSwitch, ivLogoLn and ivScanSet to light modes 0, 1, 2 and 3, in
     * that order.
     */
    public final TextView ivClear;
    public final TextView ivGrayLogo;
    public final TextView ivGrayWord;
    public final TextView ivLogoLn;
    public final TextView ivScanSet;
    public final TextView ivSwitch;

    public FragmentToolBinding(DataBindingComponent _bindingComponent, View _root,
        StkEvent1Container event1Container, StkEvent5Container event5Container, SeekBar ivCircle,
        TextView ivClear, TextView ivGrayLogo, TextView ivGrayWord, TextView ivLogoLn, TextView ivScanSet,
        TextView ivSwitch) {
        // Count 0: nothing observable is watched.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivCircle = ivCircle;
        this.ivClear = ivClear;
        this.ivGrayLogo = ivGrayLogo;
        this.ivGrayWord = ivGrayWord;
        this.ivLogoLn = ivLogoLn;
        this.ivScanSet = ivScanSet;
        this.ivSwitch = ivSwitch;
    }

}
