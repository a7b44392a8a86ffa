/*
 * Pairs a scan id with a scan path, both set once in the constructor; the path is a public final
 * field.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyScanBean {
    @Keep
    private int ScanId;
    public final String scanPath;

    public MyScanBean(int ScanId, String scanPath) {
        this.ScanId = ScanId;
        this.scanPath = scanPath;
    }

    public final int getScanId() {
        return this.ScanId;
    }
}
