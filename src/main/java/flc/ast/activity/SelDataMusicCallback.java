/*
 * Loads audio through MediaLoader.loadAudio into a SelDataActivity's audio adapter, building one
 * SelectFileBean with type 3 per AudioBean. doBackground emits the AudioBean list. accept
 * dismisses the dialog, turns each duration into text, and fills the adapter. Null or empty
 * results leave the adapter untouched.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.S_2;

import flc.ast.bean.SelectFileBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public final class SelDataMusicCallback implements RxUtil.Callback {
    public final SelDataActivity activity;

    public SelDataMusicCallback(SelDataActivity selDataActivity) {
        this.activity = selDataActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        SelDataActivity selDataActivity = this.activity;
        selDataActivity.dismissDialog();
        ArrayList arrayList = new ArrayList();
        if (list != null && list.size() != 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                AudioBean audioBean = (AudioBean) it.next();
                String uri = audioBean.getUri();
                String name = audioBean.getName();
                long size = audioBean.getSize();
                // Durations are milliseconds, since new Date takes milliseconds. Below 3600000 no
                // hour prefix is added, so 599000 gives 09:59.
                long duration = audioBean.getDuration();
                // S_2.a.get() yields a Map used as a cache of formatters keyed by pattern. The
                // mm:ss formatter is built once, set to UTC, stored under its pattern, and reused
                // for later items.
                Map map = (Map) S_2.a.get();
                DateFormat format = (SimpleDateFormat) map.get("mm:ss");
                if (format == null) {
                    format = new SimpleDateFormat("mm:ss");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    map.put("mm:ss", format);
                }
                // The duration becomes a Date and is formatted in UTC, so no zone offset is added:
                // 125000 gives 02:05. mm:ss has no hour field, so hours go before it: 3725000 gives
                // 1:02:05.
                arrayList.add(new SelectFileBean(3, uri, name, size, (duration >= 3600000 ? duration / 3600000 + ":" : "") + format.format(new Date(duration)), audioBean.getPath()));
            }
        }
        // If no beans were built, the adapter and the no-permission layout are left as they were.
        if (arrayList.size() > 0) {
            SelDataActivity.getAudioAdapter(selDataActivity).setList(arrayList);
            selDataActivity.mDataBinding.layoutNoPermission.setVisibility(View.GONE);
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaLoader.loadAudio());
    }
}
