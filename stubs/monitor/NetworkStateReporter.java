// Stand-in for the crash SDK's network monitor (not served): logs the network state the startup check found.
package monitor;

import android.content.Context;
import android.util.Log;

public final class NetworkStateReporter {
    public Context context;

    public void report(boolean available) {
        Log.d("npth", "network available: " + available);
    }
}
