/*
 * Holds one album entry's path, fixed at construction and read back through getPath.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyAlbumBean {
    @Keep
    private String path;

    public MyAlbumBean(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }
}
