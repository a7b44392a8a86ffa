/*
 * Calls utilcodex's Utils.init with each newly created application, after Application's own
 * onCreate, so that utilcodex's helpers follow the current test.
 */
package host;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The host's application for tests: at process start a phone runs the manifest's utilcode
 * provider, which hands the application to utilcodex; Robolectric starts no providers, and
 * utilcodex would keep the previous test's application, so this does that step for each test.
 */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
