// Stand-in for the crash SDK's background scheduler (not served): the SDK's periodic report work is its own engine, so schedule() only logs on the handler's thread that the scheduler has started.
package scheduler;

import android.os.Handler;
import android.util.Log;

public final class Scheduler {
    private final Handler handler;

    private Scheduler(Handler handler) {
        this.handler = handler;
    }

    public static Scheduler of(Handler handler) {
        return new Scheduler(handler);
    }

    public void schedule() {
        handler.post(() -> Log.d("npth", "scheduler started"));
    }
}
