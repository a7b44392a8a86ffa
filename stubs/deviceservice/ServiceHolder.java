// Stand-in for the OAID SDK's ZUI service state (not served): the context, the connection and, once bound, the service proxy.
package deviceservice;

import android.content.Context;

import deviceconnection.HolderConnection;
import zui.DeviceIdInterface;

public final class ServiceHolder {
    public Context context;
    public HolderConnection connection;
    public volatile DeviceIdInterface service;

    public ServiceHolder(int kind) {
    }
}
