/*
 * Static state shared by the whole process for the crash reporting code: the app context, a config
 * object, an init time, a SyncLock and a cache backed by preferences. The cache is built lazily by
 * getCache.
 */
package npth;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.plugin.PreferencesOpener;

import config.DeleteConfirmListener;
import prefs.FolderCreateListener;
import sync.SyncLock;

public abstract class NpthGlobal {
    public static Context appContext;
    public static FolderCreateListener cache = null;
    public static DeleteConfirmListener npthConfig;

    public static long initTime;
    public static final SyncLock lock = new SyncLock(3);

    /**
     * appContext must be set before the first call, because the cache's store is opened from it.
     * Once built, the same cache is returned for the rest of the process.
     */
    public static FolderCreateListener getCache() {
        if (cache == null) {
            synchronized (NpthGlobal.class) {
                // Checked again under the lock, so a second caller takes the cache the first built.
                if (cache == null) {
                    Context context = appContext;
                    FolderCreateListener created = new FolderCreateListener(24);
                    created.store = PreferencesOpener.open(context, "npth", 0);
                    cache = created;
                }
            }
        }
        return cache;
    }
}
