// Stand-in for the OAID SDK's proxy of the Heytap com.heytap.openid.IOpenID service (not served): the bound service's binder.
package heytapapi;

import android.os.IBinder;

public final class OpenIdService {
    public final IBinder remote;

    public OpenIdService(IBinder remote) {
        this.remote = remote;
    }
}
