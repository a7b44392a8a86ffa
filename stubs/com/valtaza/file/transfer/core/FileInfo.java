// Stand-in for the maker's transfer module (com.valtaza.file.transfer, not served): a file to send.
package com.valtaza.file.transfer.core;

import stark.common.basic.constant.FileType;

/**
 * A picture, video, audio or APK file, read through the ContentResolver from uri.
 */
public class FileInfo implements Transferable {
    public final String name;
    public final String uri;
    public final long size;

    public FileInfo(String name, String uri, FileType type, long size) {
        this.name = name;
        this.uri = uri;
        this.size = size;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public long getSize() {
        return size;
    }
}
