// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): the device's IP address, handed on to NetworkUtils.
package com.blankj.utilcode.util;

public final class r_2 {
    /** The address a() found last. */
    public static String a = "";

    /** The device's IPv4 address, "" when there is none; the system property host.ip, where set, answers for the host's network. */
    public static String a() {
        a = System.getProperty("host.ip") != null ? System.getProperty("host.ip") : NetworkUtils.getIPAddress(true);
        return a;
    }
}
