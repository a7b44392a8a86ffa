/*
 * Keeps the transfer tab's views as final fields: an event container, rows for file analysis and
 * internal storage, a memory SeekBar with usage and free-percent labels, and a transfer-to-PC
 * image.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * The views of the transfer tab, one final field each.
 */
public abstract class FragmentTransferBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final LinearLayout fileAnalysisView;
    public final LinearLayout insideSaveView;
    /**
     * memoryProgress is a SeekBar whose max and progress are set by screen code; the usage and
     * free-percent figures go into two separate TextViews.
     */
    public final SeekBar memoryProgress;
    public final TextView freePercentText;
    /**
     * transferPcView is an ImageView, while fileAnalysisView and insideSaveView are LinearLayouts.
     */
    public final ImageView transferPcView;
    public final TextView memoryUsageText;

    public FragmentTransferBinding(DataBindingComponent _bindingComponent, View _root,
        StkEvent1Container event1Container, LinearLayout fileAnalysisView, LinearLayout insideSaveView,
        SeekBar memoryProgress, TextView freePercentText, ImageView transferPcView, TextView memoryUsageText) {
        // No observable fields (count 0).
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.fileAnalysisView = fileAnalysisView;
        this.insideSaveView = insideSaveView;
        this.memoryProgress = memoryProgress;
        this.freePercentText = freePercentText;
        this.transferPcView = transferPcView;
        this.memoryUsageText = memoryUsageText;
    }

}
