// Stand-in for zxing core's com.google.zxing.common.reedsolomon.ReedSolomonException: a codeword that cannot be corrected.
package reedsolomon;

public final class ReedSolomonException extends Exception {
    public ReedSolomonException(String message) {
        super(message);
    }
}
