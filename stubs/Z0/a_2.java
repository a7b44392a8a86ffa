// Stand-in for an obfuscated zxing name (not in zxing core 3.5.4; zxing's pdf417 ModulusGF is package-private): arithmetic modulo a prime.
package Z0;

import app.misc.FileTaskHelper;

public class a_2 {
    private final int modulus;
    /** The zero polynomial over this field. */
    public final FileTaskHelper c;

    /** modulus must be prime, e.g. 929 for PDF417. */
    public a_2(int modulus) {
        this.modulus = modulus;
        this.c = new FileTaskHelper(this, new int[]{0});
    }

    /** (x + y) mod modulus. */
    public int a(int x, int y) {
        return (x + y) % modulus;
    }

    /** (x * y) mod modulus. */
    public int c(int x, int y) {
        return (int) ((long) x * y % modulus);
    }
}
