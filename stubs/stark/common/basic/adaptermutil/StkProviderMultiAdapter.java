// Stand-in for the maker's framework class stark.common.basic.adaptermutil.StkProviderMultiAdapter
// (not served): a BRVAH provider adapter whose items all have one view type.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Every item gets view type {@link StkSingleSpanProvider#ITEM_TYPE}, so the provider added last for
 * that type draws all rows.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return StkSingleSpanProvider.ITEM_TYPE;
    }
}
