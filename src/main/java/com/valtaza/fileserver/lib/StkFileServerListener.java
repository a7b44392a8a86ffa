package com.valtaza.fileserver.lib;

import androidx.annotation.Keep;

/**
 * After a start failure the service stops itself, so onFileServerStop may follow
 * onFileServerStartFailure.
 */
@Keep
public interface StkFileServerListener {

    /**
     * 文件服务器启动成功
     *
     * @param address 服务器地址
     * @param port    端口号
     */
    void onFileServerStartSuccess(String address, int port);

    /**
     * 文件服务器启动失败
     *
     * @param msg 失败信息
     */
    void onFileServerStartFailure(String msg);

    /**
     * 文件服务器关闭
     */
    void onFileServerStop();
}
