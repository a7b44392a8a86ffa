// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): the device's IP address, handed on to NetworkUtils.
package com.blankj.utilcode.util;

public final class r_2 {
    /** The address a() found last. */
    public static String a = "";

    /** The device's IPv4 address in its Wi-Fi network, as the system's Wi-Fi DHCP answer gives it. */
    public static String a() {
        a = NetworkUtils.getIpAddressByWifi();
        return a;
    }
}
