// Stand-in for an obfuscated zxing name (not in zxing core 3.5.4): a black-and-white image, as a zxing BitMatrix.
package L0;

import com.google.zxing.common.BitMatrix;

public class b {
    public final BitMatrix matrix;

    public b(BitMatrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public String toString() {
        return matrix.toString();
    }
}
