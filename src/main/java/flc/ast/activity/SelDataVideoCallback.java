package flc.ast.activity;

import android.view.View;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.bean.SelectFileBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mediaquery.MediaQueryHelper;
import stark.common.basic.utils.RxUtil;

/**
 * Turns queried videos (type 2) into SelectFileBean kind 2, with an empty string where the audio
 * loader puts mm:ss.
 */
public final class SelDataVideoCallback implements RxUtil.Callback {
    public final SelDataActivity activity;

    public SelDataVideoCallback(SelDataActivity selDataActivity) {
        this.activity = selDataActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        SelDataActivity selDataActivity = this.activity;
        selDataActivity.dismissDialog();
        ArrayList arrayList = new ArrayList();
        // A null or empty result builds nothing.
        if (list != null && list.size() != 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SelectMediaEntity selectMediaEntity = (SelectMediaEntity) it.next();
                arrayList.add(new SelectFileBean(2, selectMediaEntity.getUri(), selectMediaEntity.getMediaName(), selectMediaEntity.getSize(), "", selectMediaEntity.getPath()));
            }
        }
        // The adapter and permission layout change only when at least one item was found. With
        // none, the old list stays.
        if (arrayList.size() > 0) {
            SelDataActivity.getVideoAdapter(selDataActivity).setList(arrayList);
            selDataActivity.mDataBinding.layoutNoPermission.setVisibility(View.GONE);
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaQueryHelper.queryMedia(this.activity.mContext, 2));
    }
}
