/*
 * Returns an open ID read from a system identity service, or null when the context is null or the
 * provider package is not usable. An instance's first call checks for the com.heytap.openid
 * package at version 1 or higher and records the result in the static HeytapState flags, which
 * every later call reads. When the shared client has no service yet, it binds to IdentifyService
 * and waits up to three seconds, then reads the ID through the client. A service that never
 * arrives or a RemoteException yields an empty string. Supported calls are serialized on the
 * shared client and throw IllegalStateException on the main thread.
 */
package deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

import heytap.HeytapClientHolder;
import heytapclient.HeytapIdClient;
import heytapstate.HeytapState;
import openid.OpenIdProvider;

public final class HeytapIdProvider implements OpenIdProvider {
    /**
     * Per instance, so each new provider repeats the package check and overwrites the shared
     * HeytapState flags.
     */
    public boolean initialized;

    @Override
    public final String getOpenId(Context context) {
        if (context == null) return null;

        if (!initialized) {
            Context applicationContext = context.getApplicationContext();
            boolean supported = false;
            try {
                PackageInfo packageInfo = applicationContext.getPackageManager()
                        .getPackageInfo("com.heytap.openid", 0);
                // API 28 and later read the long version code, older releases versionCode; either
                // must be at least 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo != null && packageInfo.getLongVersionCode() >= 1L
                        : packageInfo != null && packageInfo.versionCode >= 1) {
                    supported = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            HeytapState.supported = supported;
            HeytapState.initialized = true;
            initialized = true;
        }

        boolean sdkInitialized = HeytapState.initialized;
        if (!sdkInitialized) {
            throw new RuntimeException("SDK Need Init First!");
        }

        if (!HeytapState.supported) return null;

        if (!sdkInitialized) {
            throw new RuntimeException("SDK Need Init First!");
        }

        HeytapIdClient client = HeytapClientHolder.client;
        Context applicationContext = context.getApplicationContext();
        String openId;
        synchronized (client) {
            // The check runs inside the client lock, so a main-thread caller fails before binding
            // or blocking up to three seconds.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot run on MainThread");
            }
            if (client.service == null) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                if (applicationContext.bindService(intent, client.connection, Context.BIND_AUTO_CREATE)) {
                    // Wait up to 3 seconds for the service connection
                    synchronized (client.lock) {
                        try {
                            // An interrupt is printed and treated like a timeout; either way
                            // execution falls through to the client.service check.
                            client.lock.wait(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Still null after a failed bind or a wait that ended with no connection, so the
                // caller gets an empty string rather than null.
                if (client.service == null) {
                    openId = "";
                } else {
                    try {
                        openId = client.readOpenId(applicationContext);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        openId = "";
                    }
                }
            } else {
                try {
                    openId = client.readOpenId(applicationContext);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    openId = "";
                }
            }
        }
        return openId;
    }
}
