/*
 * Describes a file picked for selection by URL, local path, MIME type, display name, numeric type
 * and size. It also carries a mutable selected flag that equality ignores.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.Objects;

public class SelectFileBean {
    @Keep
    private String sUrl;
    public String localPath;
    public String mimeType;
    public String displayName;
    public final int type;
    public final long size;
    public boolean selected;

    /**
     * Short form for URL-only entries: type is fixed at 4, and localPath, mimeType and displayName
     * stay null.
     */
    public SelectFileBean(String sUrl, long size) {
        this.sUrl = sUrl;
        this.type = 4;
        this.size = size;
        this.selected = false;
    }

    public SelectFileBean(int type, String sUrl, String localPath, long size, String mimeType, String displayName) {
        this.sUrl = sUrl;
        this.localPath = localPath;
        this.mimeType = mimeType;
        this.displayName = displayName;
        this.type = type;
        this.size = size;
        this.selected = false;
    }


    public final String getSUrl() {
        return this.sUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SelectFileBean selectFileBean = (SelectFileBean) obj;
        // Compares every descriptive field but not selected, so toggling selection never changes
        // equality or the hash; a null string matches only another null.
        return this.type == selectFileBean.type && this.size == selectFileBean.size && Objects.equals(this.sUrl, selectFileBean.sUrl) && Objects.equals(this.localPath, selectFileBean.localPath) && Objects.equals(this.mimeType, selectFileBean.mimeType) && Objects.equals(this.displayName, selectFileBean.displayName);
    }

    public int getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // Uses the same six fields as equals. Mutating the public localPath, mimeType or
        // displayName while the bean is a hash key breaks later lookups.
        return Objects.hash(this.sUrl, this.localPath, this.mimeType, this.displayName, Integer.valueOf(this.type), Long.valueOf(this.size));
    }
}
