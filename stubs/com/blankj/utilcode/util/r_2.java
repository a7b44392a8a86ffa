// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): the device's IP address, handed on to NetworkUtils.
package com.blankj.utilcode.util;

public final class r_2 {
    /** The address a() found last. */
    public static String a = "";

    /** The device's IPv4 address in its Wi-Fi network, as the system's Wi-Fi DHCP answer gives it; "" when it holds none. */
    public static String a() {
        String ip = NetworkUtils.getIpAddressByWifi();
        a = "0.0.0.0".equals(ip) ? "" : ip;
        return a;
    }
}
