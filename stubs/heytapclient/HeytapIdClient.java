// Stand-in for the OAID SDK's Heytap client (not served): asks the bound com.heytap.openid service for this app's open ID over binder.
package heytapclient;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import heytap.HeytapConnection;
import heytapapi.OpenIdService;

public final class HeytapIdClient {
    public static final String TOKEN = "com.heytap.openid.IOpenID";
    public volatile OpenIdService service;
    public final HeytapConnection connection = new HeytapConnection(this);
    public final Object lock = new Object();

    /** Transaction 1 on the bound service: the app's package name in, its open ID out. */
    public String readOpenId(Context context) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(TOKEN);
            data.writeString(context.getPackageName());
            service.remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
