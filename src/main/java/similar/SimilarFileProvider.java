/*
 * Renders one group of similar files in a list with several item types. Each row shows a title
 * with the group's total size, a check icon for the selection state, and a nested vertical list of
 * the group's files. Clicks on the nested list go to a ChildItemClickListener, which receives this
 * provider, the child adapter, the group and the holder.
 */
package similar;

import clicks.ChildItemClickListener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.adapter.MyChildAdapter;
import flc.ast.adapter.MySimilarAdapter;
import flc.ast.bean.SimilarFileGroup;

import stark.common.basic.view.container.StkRecycleView;

public final class SimilarFileProvider extends BaseItemProvider<SimilarFileGroup> {
    public final MySimilarAdapter similarAdapter;

    public SimilarFileProvider(MySimilarAdapter similarFileAdapter) {
        this.similarAdapter = similarFileAdapter;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, SimilarFileGroup similarFileGroup) {
        SimilarFileGroup similarFileGroup2 = similarFileGroup;
        // The total size is formatted with three decimals and inserted into the lb_similar_title
        // format string. For example, 1536 bytes becomes 1.500KB.
        baseViewHolder.setText(R.id.tv_similar_item_type_title, String.format(getContext().getString(R.string.lb_similar_title), ConvertUtils.byte2FitMemorySize(similarFileGroup2.getTotalSize(), 3)));
        // The two drawables show the group as selected or not, and they are set again on every
        // bind to match the group's current state.
        if (similarFileGroup2.isSelected()) {
            baseViewHolder.setImageResource(R.id.iv_similar_item_type_check, R.drawable.yxz3);
        } else {
            baseViewHolder.setImageResource(R.id.iv_similar_item_type_check, R.drawable.yxz1);
        }
        StkRecycleView stkRecycleView = baseViewHolder.getView(R.id.srv_similar);
        stkRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        // A new child adapter is built on every bind, so a recycled holder never shows the
        // previous group's files.
        MyChildAdapter myChildAdapter = new MyChildAdapter();
        stkRecycleView.setAdapter(myChildAdapter);
        // If the file list is null or empty, the child adapter stays empty.
        if (similarFileGroup2.getFiles() != null && similarFileGroup2.getFiles().size() > 0) {
            myChildAdapter.setList(similarFileGroup2.getFiles());
        }
        myChildAdapter.setOnItemClickListener(new ChildItemClickListener(this, myChildAdapter, similarFileGroup2, baseViewHolder));
    }

    @Override
    public final int getItemViewType() {
        // The view type under which groups are routed to this provider.
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_similar_file_viewgroup;
    }
}
