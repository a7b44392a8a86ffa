// Stand-in for the ZUI device's id service (com.zui.deviceidservice/.DeviceidService), a device
// service: a binder that answers the com.zui.deviceidservice.IDeviceidInterface transactions that
// deviceid.ZuiDeviceIdProvider makes (3: are ids supported, 1: the id) with the id it holds.
package zui;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DeviceidService extends Binder {
    public final String id;

    public DeviceidService(String id) {
        this.id = id;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 3) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.zui.deviceidservice.IDeviceidInterface");
        reply.writeNoException();
        if (code == 3) {
            reply.writeInt(id != null ? 1 : 0);
        } else {
            reply.writeString(id);
        }
        return true;
    }
}
