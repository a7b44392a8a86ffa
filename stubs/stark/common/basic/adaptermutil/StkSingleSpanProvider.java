// Stand-in for the maker's framework class stark.common.basic.adaptermutil.StkSingleSpanProvider
// (not served): the default provider of a StkProviderMultiAdapter.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Draws an item as one line of its text, one grid span wide. An adapter adds it first; a
 * provider added later for the same view type takes its place.
 */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    /**
     * The view type StkProviderMultiAdapter gives every item.
     */
    public static final int ITEM_TYPE = 1;

    @Override
    public int getItemViewType() {
        return ITEM_TYPE;
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
        helper.setText(android.R.id.text1, String.valueOf(item));
    }
}
