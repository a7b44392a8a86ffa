// Stand-in for the maker's framework class stark.common.basic.media.MediaInfo (not served): one
// file, from the MediaStore or from a folder listing.
package stark.common.basic.media;

import stark.common.basic.bean.SelBean;

public class MediaInfo extends SelBean {
    private final String path;
    private final String name;
    private final long size;
    private final long dateSec;
    private final String uri;

    /**
     * @param dateSec  last change, in seconds since the epoch
     * @param uri      the MediaStore content uri as a string; null for a file not from the MediaStore
     * @param mimeType not kept
     */
    public MediaInfo(String path, String name, long size, long dateSec, String uri, String mimeType) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.dateSec = dateSec;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getDateSec() {
        return dateSec;
    }

    public String getUri() {
        return uri;
    }
}
