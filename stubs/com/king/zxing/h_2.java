// Stand-in for zxing-lite's obfuscated camera scan (not in zxing-lite 2.1.1; the camera is a device): i tells whether camera frames are analysed.
package com.king.zxing;

public class h_2 {
    /** Whether frames are analysed; set again to resume scanning. */
    public volatile boolean i = true;
}
