// Stand-in for the OAID SDK's Heytap service connection (not served): stores the bound service in the client and wakes the caller waiting on its lock.
package heytap;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import heytapapi.OpenIdService;
import heytapclient.HeytapIdClient;

public final class HeytapConnection implements ServiceConnection {
    private final HeytapIdClient client;

    public HeytapConnection(HeytapIdClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.service = new OpenIdService(service);
        synchronized (client.lock) {
            client.lock.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
    }
}
