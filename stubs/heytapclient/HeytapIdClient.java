// Stand-in for the OAID SDK's Heytap client (not served): asks the bound com.heytap.openid.IOpenID service for this app's open ID over binder.
package heytapclient;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.RemoteException;

import java.security.MessageDigest;

import heytap.HeytapConnection;
import heytapapi.OpenIdService;

public final class HeytapIdClient {
    public volatile OpenIdService service;
    public final HeytapConnection connection = new HeytapConnection(this);
    public final Object lock = new Object();

    /**
     * Transaction 1, getSerID(packageName, signature SHA-1, "OUID"), on the bound service.
     */
    public String readOpenId(Context context) throws RemoteException {
        String packageName = context.getPackageName();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(signatureSha1(context, packageName));
            data.writeString("OUID");
            service.remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** Lower-case hex SHA-1 of the app's first signing certificate, or null. */
    @SuppressWarnings("deprecation")
    private static String signatureSha1(Context context, String packageName) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
