// Stand-in for an obfuscated zxing name (not in zxing core 3.5.4): no barcode or threshold could be found, as zxing's NotFoundException.
package H0;

public class g_2 extends Exception {
}
