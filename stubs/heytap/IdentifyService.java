// Stand-in for the Heytap device's open ID service (com.heytap.openid/.IdentifyService), a device
// service: a binder that answers heytapclient.HeytapIdClient's transaction 1 (the caller's package
// name in, the open ID out) with the id it holds.
package heytap;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import heytapclient.HeytapIdClient;

public final class IdentifyService extends Binder {
    public final String id;

    public IdentifyService(String id) {
        this.id = id;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(HeytapIdClient.TOKEN);
        data.readString();
        reply.writeNoException();
        reply.writeString(id);
        return true;
    }
}
