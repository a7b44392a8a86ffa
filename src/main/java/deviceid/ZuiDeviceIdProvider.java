/*
 * Reads a device ID from a vendor device ID service through raw Binder transactions. The first
 * call binds once through a new ServiceHolder, and connected stores whether bindService succeeded.
 * bound stays true afterwards, so a failed bind is never retried and later calls return null. Each
 * call then asks the service whether IDs are supported and, only if so, requests the ID string.
 * Null comes back for a null context, a failed bind, a service not yet set on the holder, an
 * unsupported reply or a RemoteException.
 */
package deviceid;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import deviceconnection.HolderConnection;
import deviceservice.ServiceHolder;
import openid.OpenIdProvider;
import zui.DeviceIdInterface;
import zui.DeviceIdProxy;

public final class ZuiDeviceIdProvider implements OpenIdProvider {
    public ServiceHolder connection;
    public boolean bound;
    public boolean connected;

    @Override
    public final String getOpenId(Context context) {
        if (context == null) return null;
        if (!bound) {
            ServiceHolder holder = new ServiceHolder(2);
            connection = holder;
            holder.context = context;
            holder.connection = new HolderConnection(holder);
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            // bindService only starts the connection, so connection.service may still be null when
            // it is read below on this same call.
            connected = holder.context.bindService(intent, holder.connection, Context.BIND_AUTO_CREATE);
            bound = true;
        }

        if (!connected) return null;

        // Transaction 3 asks the service whether IDs are available
        boolean supported;
        try {
            DeviceIdInterface service = connection.service;
            if (service != null) {
                DeviceIdProxy proxy = (DeviceIdProxy) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    proxy.remote.transact(3, data, reply, 0);
                    // readException throws if the service reported an error; the finally recycles
                    // both parcels whether or not it does.
                    reply.readException();
                    supported = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            } else {
                supported = false;
            }
        } catch (RemoteException ex) {
            supported = false;
        }
        if (!supported) return null;

        if (connection.context == null) {
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }

        // Transaction 1 returns the ID string
        String openId = null;
        try {
            DeviceIdInterface service = connection.service;
            if (service != null) {
                DeviceIdProxy proxy = (DeviceIdProxy) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String id;
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    proxy.remote.transact(1, data, reply, 0);
                    reply.readException();
                    id = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                openId = id;
            }
        } catch (RemoteException ex) {
            // A RemoteException while reading is printed and leaves openId null.
            ex.printStackTrace();
        }
        return openId;
    }
}
