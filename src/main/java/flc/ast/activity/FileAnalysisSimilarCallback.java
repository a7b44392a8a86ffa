/*
 * Searches the media that MediaQueryHelper.queryMedia returns for type 1 for similar files, and
 * adds the groups to a FileAnalysisActivity. doBackground passes the query result to
 * findSimilarImagesFor and emits the group list. accept appends the groups to the activity's
 * shared duplicate list, adds their sizes to the shared similar total, and shows it.
 * FileAnalysisDuplicateCallback writes the same list and total, so the label reflects the sum from
 * both searches as they finish.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;

import flc.ast.bean.SimilarFileGroup;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mediaquery.MediaQueryHelper;
import stark.common.basic.utils.RxUtil;

public final class FileAnalysisSimilarCallback implements RxUtil.Callback {
    public final FileAnalysisActivity activity;

    public FileAnalysisSimilarCallback(FileAnalysisActivity fileAnalysisActivity) {
        this.activity = fileAnalysisActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        FileAnalysisActivity fileAnalysisActivity = this.activity;
        fileAnalysisActivity.dismissDialog();
        // A null or empty result changes nothing but the dialog. The earlier total and label stay
        // in place.
        if (!CollectionUtils.isEmpty(list)) {
            FileAnalysisActivity.getDuplicateGroups(fileAnalysisActivity).addAll(list);
            long totalSize = 0;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                totalSize += ((SimilarFileGroup) it.next()).getTotalSize();
            }
            // The running total is read and increased, not set, so 4,000,000 from the other search
            // plus 1,500,000 here gives 5,500,000.
            FileAnalysisActivity.setSimilarTotalSize(fileAnalysisActivity, FileAnalysisActivity.getSimilarTotalSize(fileAnalysisActivity) + totalSize);
            // byte2FitMemorySize picks the unit that fits the value and uses a precision of 3.
            fileAnalysisActivity.mDataBinding.tvSimilarSize.setText(ConvertUtils.byte2FitMemorySize(FileAnalysisActivity.getSimilarTotalSize(fileAnalysisActivity), 3));
            ArrayList arrayList = new ArrayList();
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                arrayList.add(Long.valueOf(((SimilarFileGroup) it2.next()).getTotalSize()));
            }
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        FileAnalysisActivity fileAnalysisActivity = this.activity;
        observableEmitter.onNext(FileAnalysisActivity.findSimilarImagesFor(fileAnalysisActivity, MediaQueryHelper.queryMedia(fileAnalysisActivity.mContext, 1)));
    }
}
