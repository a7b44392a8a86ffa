/*
 * Searches the media that MediaQueryHelper.queryMedia returns for type 2 for similar files, and
 * adds the groups it finds to a FileAnalysisActivity. doBackground passes the query result to
 * findSimilarVideosFor and emits the resulting group list. accept appends the groups to the
 * activity's shared duplicate list, adds their sizes to the shared similar total, and shows that
 * total. FileAnalysisSimilarCallback writes the same list and total, so the shown size is the sum
 * from whichever searches have finished.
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

public final class FileAnalysisDuplicateCallback implements RxUtil.Callback {
    public final FileAnalysisActivity activity;

    public FileAnalysisDuplicateCallback(FileAnalysisActivity fileAnalysisActivity) {
        this.activity = fileAnalysisActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        FileAnalysisActivity fileAnalysisActivity = this.activity;
        fileAnalysisActivity.dismissDialog();
        // A null or empty result leaves the groups, the total and the label as they were. Only the
        // dialog is dismissed.
        if (!CollectionUtils.isEmpty(list)) {
            FileAnalysisActivity.getDuplicateGroups(fileAnalysisActivity).addAll(list);
            long totalSize = 0;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                totalSize += ((SimilarFileGroup) it.next()).getTotalSize();
            }
            // The stored total is read and increased rather than overwritten, so sizes from both
            // callbacks add up. For example, 3,000,000 already stored plus 2,000,000 here gives
            // 5,000,000.
            FileAnalysisActivity.setSimilarTotalSize(fileAnalysisActivity, FileAnalysisActivity.getSimilarTotalSize(fileAnalysisActivity) + totalSize);
            // byte2FitMemorySize chooses the unit that fits the value and uses a precision of 3.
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
        observableEmitter.onNext(FileAnalysisActivity.findSimilarVideosFor(fileAnalysisActivity, MediaQueryHelper.queryMedia(fileAnalysisActivity.mContext, 2)));
    }
}
