/*
 * Sets up logging for a process. It opens npth_log.db and a new LogStore on the FileTaskHelper
 * singleton. In the process named after the package, it posts a TaskRunner to the main handler.
 * When enableConfig is set, it creates the ListenerAdapter singleton if needed and starts its
 * config once.
 */
package npth;

import looper.MainHandler;
import app.task.TaskRunner;
import common.ProcessUtils;
import logstore.LogStore;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.api.plugin.PluginContext;

import app.misc.FileTaskHelper;
import app.misc.LogDbHelper;
import app.util.misc.ConfigCallback;
import app.util.misc.ConfigData;
import app.util.misc.ListenerAdapter;

public final class InitTask implements Runnable {
    public final Context context;
    public final boolean enableConfig;

    public InitTask(Context context, boolean enableConfig) {
        this.context = context;
        this.enableConfig = enableConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FileTaskHelper helper = FileTaskHelper.getInstance();
        Context dbContext = this.context;
        try {
            // A failure to open the database is swallowed, which leaves helper.database as it was.
            helper.database = new LogDbHelper(new PluginContext(dbContext), "npth_log.db", null, 1).getWritableDatabase();
        } catch (Throwable e) {
        }
        helper.logStore = new LogStore();
        Context appContext = this.context;
        postRunner:
        {
            try {
                Object target = NpthGlobal.npthConfig.target;
                // Other processes skip the runner; a failed lookup still posts it.
                if (!ProcessUtils.getProcessName().equals(appContext.getPackageName())) {
                    break postRunner;
                }
            } catch (Exception e) {
            }
            Handler handler = MainHandler.getInstance();
            TaskRunner runner = new TaskRunner();
            runner.target = appContext;
            // Posted with no delay, so the runner goes on that handler's thread and not on the
            // thread running this task.
            handler.postDelayed(runner, 0);
        }
        if (this.enableConfig) {
            Context configContext = this.context;
            // The double check under the class lock makes concurrent init runs share one
            // ListenerAdapter.
            if (ListenerAdapter.instance == null) {
                synchronized (ListenerAdapter.class) {
                    if (ListenerAdapter.instance == null) {
                        ListenerAdapter.instance = new ListenerAdapter(configContext);
                    }
                }
            }
            ConfigData config = ListenerAdapter.instance.config;
            // The started flag keeps a repeat run from creating another ConfigCallback for the
            // same config.
            if (!config.started) {
                new ConfigCallback(config);
                config.started = true;
            }
        }
    }
}
