// Stand-in for the maker's framework class stark.common.basic.utils.RxUtil (not served): runs a
// callback's background part on an RxJava io thread and hands each value to it on the main thread.
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {
    private static final String TAG = "RxUtil";

    /**
     * doBackground runs on Schedulers.io(); every value it emits reaches accept on the main
     * thread. An error thrown in the background is logged.
     */
    public static <T> void create(Callback<T> callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(mainHandler::post))
                .subscribe(callback::accept, e -> Log.e(TAG, "background work failed", e));
    }

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }
}
