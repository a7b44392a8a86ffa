/*
 * Handles a tap on one file row inside a similar-file group: it flips that file's checked flag,
 * works out the group's selected state again from all its files, sets the group header's check
 * icon and then asks DuplicateFileActivity to refresh its state. provider, childAdapter, group and
 * groupHolder are fixed for one group row, so one listener serves every child of that group.
 */
package clicks;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.activity.DuplicateFileActivity;
import flc.ast.adapter.MyChildAdapter;
import flc.ast.bean.SimilarFileGroup;

import similar.SimilarFileProvider;

/**
 * A tap on one file of a similar-file group toggles that file. The group counts as selected only
 * while all its files are checked, and the screen's path list, delete label and select-all state
 * follow.
 */
public class ChildItemClickListener implements OnItemClickListener {
    public final SimilarFileProvider provider;
    public final MyChildAdapter childAdapter;
    public final SimilarFileGroup group;
    public final BaseViewHolder groupHolder;

    public ChildItemClickListener(SimilarFileProvider provider, MyChildAdapter childAdapter, SimilarFileGroup group, BaseViewHolder groupHolder) {
        this.provider = provider;
        this.childAdapter = childAdapter;
        this.group = group;
        this.groupHolder = groupHolder;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SelectMediaEntity media = childAdapter.getItem(position);
        media.setChecked(!media.isChecked());
        // Redraws only the tapped row; the header is updated through groupHolder below.
        childAdapter.notifyItemChanged(position);

        // Starts true, so a group with no files counts as selected, and one unchecked file makes
        // it false. Example: three files with two checked; tapping the third makes all checked and
        // the header shows yxz3.
        boolean allChecked = true;
        for (SelectMediaEntity file : group.getFiles()) {
            if (!file.isChecked()) {
                allChecked = false;
                break;
            }
        }
        group.setSelected(allChecked);
        groupHolder.setImageResource(R.id.iv_similar_item_type_check, allChecked ? R.drawable.yxz3 : R.drawable.yxz1);

        // The activity is reached through the provider's adapter and that adapter's click
        // listener, so both must be set before any tap.
        DuplicateFileActivity activity = provider.similarAdapter.clickListener.activity;
        DuplicateFileActivity.callUpdatePathList(activity);
        DuplicateFileActivity.callUpdateSelectAllState(activity);
        DuplicateFileActivity.callUpdateDeleteButtonText(activity);
    }
}
