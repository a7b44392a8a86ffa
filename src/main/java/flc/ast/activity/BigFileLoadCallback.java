/*
 * Finds media files of at least 10485760 bytes and shows them in a BigFileActivity's big-file
 * list. doBackground loads every media item through MediaLoader, keeps those at or above the
 * threshold and emits them as one list. accept casts that list back, closes the dialog, and
 * switches between the list and the empty layout.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class BigFileLoadCallback implements RxUtil.Callback {
    public final BigFileActivity activity;

    public BigFileLoadCallback(BigFileActivity bigFileActivity) {
        this.activity = bigFileActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        BigFileActivity bigFileActivity = this.activity;
        // The dialog is dismissed before either branch, so it closes for empty and non-empty
        // results alike.
        bigFileActivity.dismissDialog();
        // When CollectionUtils.isEmpty(list) is false, the list is shown and the empty layout
        // hidden. Otherwise it is the reverse.
        if (!CollectionUtils.isEmpty(list)) {
            bigFileActivity.mDataBinding.rvBigFile.setVisibility(View.VISIBLE);
            bigFileActivity.mDataBinding.emptyLayout.setVisibility(View.GONE);
            BigFileActivity.getDocAdapter(bigFileActivity).setList(list);
            return;
        }
        // An empty list too, so that no deleted row stays behind in the adapter.
        BigFileActivity.getDocAdapter(bigFileActivity).setList(list);
        bigFileActivity.mDataBinding.rvBigFile.setVisibility(View.GONE);
        bigFileActivity.mDataBinding.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        List<MediaInfo> loadAll = MediaLoader.loadAll();
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils.isEmpty(loadAll)) {
            for (MediaInfo mediaInfo : loadAll) {
                // 10485760 is 10 × 1024 × 1024, and the test includes equality, so a file of
                // exactly 10485760 bytes is kept.
                if (mediaInfo.getSize() >= 10485760) {
                    arrayList.add(mediaInfo);
                }
            }
        }
        // A null or empty load still emits an empty list, never null, so accept always takes the
        // empty-layout branch for it.
        observableEmitter.onNext(arrayList);
    }
}
