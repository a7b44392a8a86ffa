// Stand-in for the maker's framework class stark.common.basic.utils.BroadcastReceiverUtil (not
// served): registers receivers on the application context.
package stark.common.basic.utils;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

public class BroadcastReceiverUtil {

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(Utils.getApp(), receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        Utils.getApp().unregisterReceiver(receiver);
    }
}
