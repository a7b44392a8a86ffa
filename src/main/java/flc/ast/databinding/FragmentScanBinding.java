/*
 * Keeps the scan tab's views as final fields: two stark event containers, three scan type entries,
 * and a shot list with its delete control and empty label.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The views of the scan tab, one final field each.
 */
public abstract class FragmentScanBinding extends ViewDataBinding {
    /**
     * This is the same container pair that FragmentToolBinding holds, which ToolFragment passes to
     * EventStatProxy.statEvent1 and statEvent5 in initView.
     */
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final ImageView deleteView;
    public final TextView emptyView;
    /**
     * Only the third, fourth and fifth scan types have views here, each of them a LinearLayout.
     */
    public final LinearLayout scanTypeFourView;
    public final LinearLayout scanTypeThreeView;
    public final LinearLayout scanTypeFiveView;
    /**
     * shotRecycler is a StkRecycleView; emptyView is a TextView and deleteView is an ImageView.
     */
    public final StkRecycleView shotRecycler;

    public FragmentScanBinding(DataBindingComponent _bindingComponent, View _root,
        StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView deleteView,
        TextView emptyView, LinearLayout scanTypeFourView, LinearLayout scanTypeThreeView,
        LinearLayout scanTypeFiveView, StkRecycleView shotRecycler) {
        // No observable fields (count 0).
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.deleteView = deleteView;
        this.emptyView = emptyView;
        this.scanTypeFourView = scanTypeFourView;
        this.scanTypeThreeView = scanTypeThreeView;
        this.scanTypeFiveView = scanTypeFiveView;
        this.shotRecycler = shotRecycler;
    }

}
