/*
 * A thin wrapper; CodeUtils takes its arguments in the opposite order, content first and then
 * size.
 */
package qrcode;

import android.graphics.Bitmap;

import com.king.zxing.util.CodeUtils;

/**
 * Draws text as a square QR code image.
 */
public class QrCodeUtil {

    public static Bitmap createQrBitmap(int size, String content) {
        return CodeUtils.createQRCode(content, size);
    }
}
