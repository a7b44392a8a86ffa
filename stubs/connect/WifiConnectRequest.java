// Stand-in for the Wi-Fi connect library's pending connection (not served): what the timeout task in TaskRunner reads.
package connect;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import handler.DeleteConfirmListener;
import wifi.ConnectionCallback;

public final class WifiConnectRequest {
    public final WifiManager wifiManager;
    public final ScanResult scanResult;
    public final ConnectionCallback callback;
    public final DeleteConfirmListener handler;

    public WifiConnectRequest(WifiManager wifiManager, ScanResult scanResult, ConnectionCallback callback,
            DeleteConfirmListener handler) {
        this.wifiManager = wifiManager;
        this.scanResult = scanResult;
        this.callback = callback;
        this.handler = handler;
    }
}
