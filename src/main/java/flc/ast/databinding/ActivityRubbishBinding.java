/*
 * Keeps the junk clean screen's views as final fields: a scan image, four step images, a progress
 * group with a SeekBar, a result label, and the cleaned size split into number and unit labels.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the junk clean screen, one final field each.
 */
public abstract class ActivityRubbishBinding extends ViewDataBinding {
    public final ImageView ivRubbishScan;
    public final ImageView ivStep1;
    public final ImageView ivStep2;
    public final ImageView ivStep3;
    public final ImageView ivStep4;
    public final LinearLayout llProgress;
    /**
     * progressBar is a SeekBar rather than a ProgressBar, and llResult is a TextView despite its
     * ll prefix.
     */
    public final SeekBar progressBar;
    public final TextView ivBack;
    public final TextView llResult;
    /**
     * Size and unit sit in separate labels, so a formatted size has to be split: for example, 12.5
     * goes into tvRubbishSize and MB into tvRubbishUnit.
     */
    public final TextView tvRubbishSize;
    public final TextView tvRubbishUnit;

    public ActivityRubbishBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView ivRubbishScan, ImageView ivStep1, ImageView ivStep2, ImageView ivStep3, ImageView ivStep4,
        LinearLayout llProgress, SeekBar progressBar, TextView ivBack, TextView llResult, TextView tvRubbishSize, TextView tvRubbishUnit) {
        // No observable fields (count 0).
        super((Object) _bindingComponent, _root, 0);
        this.ivRubbishScan = ivRubbishScan;
        this.ivStep1 = ivStep1;
        this.ivStep2 = ivStep2;
        this.ivStep3 = ivStep3;
        this.ivStep4 = ivStep4;
        this.llProgress = llProgress;
        this.progressBar = progressBar;
        this.ivBack = ivBack;
        this.llResult = llResult;
        this.tvRubbishSize = tvRubbishSize;
        this.tvRubbishUnit = tvRubbishUnit;
    }

}
