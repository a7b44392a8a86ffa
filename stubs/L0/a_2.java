// Stand-in for an obfuscated zxing name (not in zxing core 3.5.4): a row of bits, handed on to a zxing BitArray.
package L0;

import com.google.zxing.common.BitArray;

public class a_2 {
    private final BitArray bits;
    /** The bits, 32 to an int. */
    public final int[] a;
    /** Size in bits. */
    public final int b;

    public a_2(int size) {
        bits = new BitArray(size);
        a = bits.getBitArray();
        b = size;
    }

    /** Sets bit i. */
    public void j(int i) {
        bits.set(i);
    }
}
