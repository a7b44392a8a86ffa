// Stand-in for zxing core's pdf417 ModulusGF (its constructor and arithmetic are not public): arithmetic modulo a prime.
package barcode;

import app.misc.FileTaskHelper;

public class ModulusGF {
    private final int modulus;
    /** The zero polynomial over this field. */
    public final FileTaskHelper zero;

    /** modulus must be prime, e.g. 929 for PDF417. */
    public ModulusGF(int modulus) {
        this.modulus = modulus;
        this.zero = new FileTaskHelper(this, new int[]{0});
    }

    /** (x + y) mod modulus. */
    public int add(int x, int y) {
        return (x + y) % modulus;
    }

    /** (x * y) mod modulus. */
    public int multiply(int x, int y) {
        return (int) ((long) x * y % modulus);
    }
}
