// Stand-in for zxing core's Reed-Solomon field (com.google.zxing.common.reedsolomon.GenericGF, whose polynomial class is package-private): GF(2^n) arithmetic for the decoder in ListenerAdapter.
package reedsolomon;

/**
 * A finite field GF(size) built from a primitive polynomial. Elements are the ints 0..size-1 and
 * addition is xor.
 */
public final class GaloisField {
    /** The QR code field: x^8 + x^4 + x^3 + x^2 + 1 over GF(256), generator base 0. */
    public static final GaloisField DECODER_FIELD = new GaloisField(0x011D, 256, 0);

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisFieldPoly zero;
    public final GaloisFieldPoly one;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        // Powers of the primitive element 2, reduced by the primitive polynomial.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisFieldPoly(this, new int[]{0});
        one = new GaloisFieldPoly(this, new int[]{1});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }

    /** The polynomial coefficient * x^degree. */
    public GaloisFieldPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisFieldPoly(this, coefficients);
    }
}
