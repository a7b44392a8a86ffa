/*
 * Loads the media that MediaQueryHelper.queryMedia returns for type 1 and turns each item's path
 * into a MyAlbumBean for a MyScanActivity's album list. doBackground emits the query result.
 * accept appends one bean per item to the activity's shared display list and hands that list to
 * the album adapter.
 */
package flc.ast.activity;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.bean.MyAlbumBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;
import java.util.List;

import mediaquery.MediaQueryHelper;
import stark.common.basic.utils.RxUtil;

public final class MyScanLoadCallback implements RxUtil.Callback {
    public final MyScanActivity activity;

    public MyScanLoadCallback(MyScanActivity myScanActivity) {
        this.activity = myScanActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        MyScanActivity myScanActivity = this.activity;
        // The result must not be null, since size() is called on it directly.
        if (list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SelectMediaEntity selectMediaEntity = (SelectMediaEntity) it.next();
                String path = selectMediaEntity.getPath();
                selectMediaEntity.getMediaName();
                // Beans are appended to the existing list, which is not cleared here, so the
                // adapter receives earlier entries along with the new ones.
                MyScanActivity.getListShow(myScanActivity).add(new MyAlbumBean(path));
            }
        }
        // If the shared list is still empty, the adapter keeps whatever it held before.
        if (MyScanActivity.getListShow(myScanActivity).size() > 0) {
            MyScanActivity.getAlbumAdapter(myScanActivity).setList(MyScanActivity.getListShow(myScanActivity));
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaQueryHelper.queryMedia(this.activity.mContext, 1));
    }
}
