// Stand-in for the maker's transfer module (com.valtaza.file.transfer, not served): the scan
// screen's QR decoding. The camera is a device and is not driven here: a picture is handed to
// onScanBitmap, which decodes it with zxing core.
package com.valtaza.file.transfer.base;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.CameraScanState;
import com.king.zxing.ViewfinderView;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * A decoded QR code's text goes to onScanResult; a picture without one to onScanResultFailure.
 */
public abstract class BaseReceiveScanQrActivity1 extends BaseReceiveScanQrActivity {
    protected ViewfinderView mViewfinderView;
    /**
     * Its flag isAnalyze says whether pictures are decoded; a decoded code clears it until set again.
     */
    public CameraScanState cameraScan = new CameraScanState();

    public int getViewfinderViewId() {
        return com.king.zxing.R.id.viewfinderView;
    }

    public void onScanResultFailure() {
    }

    public void onScanBitmap(Bitmap bitmap) {
        if (!cameraScan.isAnalyze) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            cameraScan.isAnalyze = false;
            onScanResult(result.getText());
        } catch (NotFoundException e) {
            onScanResultFailure();
        }
    }
}
