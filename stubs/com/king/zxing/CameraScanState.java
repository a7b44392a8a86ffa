// Stand-in for zxing-lite's DefaultCameraScan (it needs CameraX, and the camera is a device): isAnalyze tells whether camera frames are analysed.
package com.king.zxing;

public class CameraScanState {
    /** Whether frames are analysed; set again to resume scanning. */
    public volatile boolean isAnalyze = true;
}
