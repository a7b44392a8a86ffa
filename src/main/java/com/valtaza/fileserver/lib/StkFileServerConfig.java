/*
 * Public settings for the file server: port (default 2688), root directory path and a
 * show-all-in-root flag.
 */
package com.valtaza.fileserver.lib;

import androidx.annotation.Keep;

@Keep
public class StkFileServerConfig {
    /**
     * 文件服务器开启端口号
     */
    public int port = 2688;

    /**
     * 服务器根目录
     */
    public String rootDirPath;

    /**
     * 默认根目录下只显示部分目录或文件，若此项为true，则显示全部文件
     */
    public boolean showAllFileInRoot;
}
