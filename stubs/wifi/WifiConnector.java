// Stand-in for the Wi-Fi connect library's helpers (not served): saved-network clean-up and the connected-BSSID check, through WifiManager.
package wifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

public final class WifiConnector {
    /** Removes the saved configurations for the scan result's SSID. */
    @SuppressWarnings("deprecation")
    public static void cleanConfiguration(WifiManager wifiManager, ScanResult scanResult) {
        if (wifiManager == null || scanResult == null) {
            return;
        }
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if (configurations == null) {
            return;
        }
        String ssid = "\"" + scanResult.SSID + "\"";
        for (WifiConfiguration configuration : configurations) {
            if (ssid.equals(configuration.SSID)) {
                wifiManager.removeNetwork(configuration.networkId);
            }
        }
        wifiManager.saveConfiguration();
    }

    @SuppressWarnings("deprecation")
    public static boolean isAlreadyConnected(WifiManager wifiManager, String bssid) {
        if (wifiManager == null || bssid == null) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        return info != null && bssid.equals(info.getBSSID());
    }
}
