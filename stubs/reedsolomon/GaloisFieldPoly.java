// Stand-in for zxing core's package-private com.google.zxing.common.reedsolomon.GenericGFPoly: a polynomial over a GaloisField.
package reedsolomon;

import java.util.Arrays;

/**
 * Coefficients run highest degree first; leading zeros are stripped, so only the zero polynomial
 * starts with 0.
 */
public final class GaloisFieldPoly {
    private final GaloisField field;
    private final int[] coefficients;

    public GaloisFieldPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = first == 0 ? coefficients : Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    public int getCoefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    /** Horner's rule. */
    public int evaluateAt(int a) {
        int result = 0;
        for (int coefficient : coefficients) {
            result = field.multiply(a, result) ^ coefficient;
        }
        return result;
    }

    /**
     * A polynomial over a different field is not rejected in this stub, unlike zxing's
     * GenericGFPoly, which throws IllegalArgumentException when the two fields differ.
     */
    public GaloisFieldPoly addOrSubtract(GaloisFieldPoly other) {
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            smaller = other.coefficients;
            larger = coefficients;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new GaloisFieldPoly(field, sum);
    }

    /**
     * This stub also multiplies by a polynomial over a different field without a check, unlike
     * zxing, which throws IllegalArgumentException for a different field.
     */
    public GaloisFieldPoly multiply(GaloisFieldPoly other) {
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                product[i + j] ^= field.multiply(coefficients[i], other.coefficients[j]);
            }
        }
        return new GaloisFieldPoly(field, product);
    }

    public GaloisFieldPoly multiplyScalar(int scalar) {
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GaloisFieldPoly(field, product);
    }

    /** This times coefficient * x^degree. */
    public GaloisFieldPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero;
        }
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisFieldPoly(field, product);
    }
}
