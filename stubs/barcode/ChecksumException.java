// Stand-in for zxing core's com.google.zxing.ChecksumException: a barcode whose error correction failed.
package barcode;

public final class ChecksumException extends Exception {
    public static ChecksumException getChecksumInstance() {
        return new ChecksumException();
    }
}
