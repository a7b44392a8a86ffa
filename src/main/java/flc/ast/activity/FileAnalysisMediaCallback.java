/*
 * Totals the size of media files of at least 10485760 bytes for a FileAnalysisActivity's big-file
 * row. doBackground loads all media through MediaLoader, keeps the items whose size reaches the
 * threshold, and emits them as one list. accept casts that list back, dismisses the dialog, and
 * either shows the summed size or hides the row. The filter is the same one BigFileLoadCallback
 * applies.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class FileAnalysisMediaCallback implements RxUtil.Callback {
    public final FileAnalysisActivity activity;

    public FileAnalysisMediaCallback(FileAnalysisActivity fileAnalysisActivity) {
        this.activity = fileAnalysisActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        FileAnalysisActivity fileAnalysisActivity = this.activity;
        fileAnalysisActivity.dismissDialog();
        // If CollectionUtils.isEmpty(list) is true, the big-file row is hidden rather than showing a
        // zero total.
        if (!CollectionUtils.isEmpty(list)) {
            // Example: items of 12,000,000 and 20,000,000 give 32,000,000, which is passed to
            // ConvertUtils.byte2FitMemorySize with 3.
            long j = 0;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // The sum is a long, so totals beyond the int range are kept intact.
                j += ((MediaInfo) it.next()).getSize();
            }
            fileAnalysisActivity.mDataBinding.tvBigFileSize.setText(ConvertUtils.byte2FitMemorySize(j, 3));
            fileAnalysisActivity.mDataBinding.bigFileLayout.setVisibility(View.VISIBLE);
            return;
        }
        fileAnalysisActivity.mDataBinding.bigFileLayout.setVisibility(View.GONE);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        List<MediaInfo> loadAll = MediaLoader.loadAll();
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils.isEmpty(loadAll)) {
            for (MediaInfo mediaInfo : loadAll) {
                // The test includes equality, so an item of exactly 10485760 bytes (10 × 1024 ×
                // 1024) is counted.
                if (mediaInfo.getSize() >= 10485760) {
                    arrayList.add(mediaInfo);
                }
            }
        }
        // When nothing is loaded, an empty list is emitted, and accept turns it into a hidden row.
        observableEmitter.onNext(arrayList);
    }
}
