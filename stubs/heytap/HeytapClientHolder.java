// Stand-in for the OAID SDK's Heytap client singleton (not served).
package heytap;

import heytapclient.HeytapIdClient;

public final class HeytapClientHolder {
    public static final HeytapIdClient client = new HeytapIdClient();
}
