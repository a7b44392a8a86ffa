// Stand-in for the OAID SDK's ZUI service proxy (not served): the bound service's binder, which deviceid.ZuiDeviceIdProvider transacts on.
package zui;

import android.os.IBinder;

public final class DeviceIdProxy implements DeviceIdInterface {
    public final IBinder remote;

    public DeviceIdProxy(IBinder remote) {
        this.remote = remote;
    }
}
