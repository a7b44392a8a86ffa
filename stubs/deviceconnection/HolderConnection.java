// Stand-in for the OAID SDK's ZUI service connection (not served): wraps the bound binder in a DeviceIdProxy.
package deviceconnection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import deviceservice.ServiceHolder;
import zui.DeviceIdProxy;

public final class HolderConnection implements ServiceConnection {
    private final ServiceHolder holder;

    public HolderConnection(ServiceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        holder.service = new DeviceIdProxy(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        holder.service = null;
    }
}
