// Stand-in for an obfuscated zxing name (not in zxing core 3.5.4): an image's grey rows, handed on to a zxing LuminanceSource.
package H0;

import com.google.zxing.LuminanceSource;

public class h_2 {
    public final LuminanceSource source;
    /** Width in pixels. */
    public final int b;

    public h_2(LuminanceSource source) {
        this.source = source;
        this.b = source.getWidth();
    }

    /** Row y of luminances, in row when it is large enough. */
    public byte[] e(int y, byte[] row) {
        return source.getRow(y, row);
    }
}
