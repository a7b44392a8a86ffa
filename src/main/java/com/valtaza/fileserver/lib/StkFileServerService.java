/*
 * Runs a FileServer inside a foreground service. start() stores the config and listener in static
 * fields and then starts the service. onCreate builds and starts the server and reports success or
 * failure to the listener, and onDestroy stops the server, notifies the listener and drops it.
 * onCreate runs only when the service is first created, so start() calls made while it is already
 * running change the static fields but do not restart the server.
 */
package com.valtaza.fileserver.lib;

import fileserver.ApiHelper;
import fileserver.FileServer;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.r_2;

import stark.common.basic.service.BaseForegroundService;

@Keep
public class StkFileServerService extends BaseForegroundService {

    private static final String TAG = StkFileServerService.class.getSimpleName();

    private FileServer mFileServer;

    /**
     * These are static so the instance Android creates can read what start() passed in; a null
     * config is handed to FileServer unchanged.
     */
    private static StkFileServerConfig sFileServerConfig;
    private static StkFileServerListener sFileServerListener;

    /**
     * 开启文件服务
     *
     * @param context            context
     * @param fileServerConfig   自定义服务器配置
     * @param fileServerListener 服务器事件监听
     */
    public static void start(Context context,
                             @Nullable StkFileServerConfig fileServerConfig,
                             @Nullable StkFileServerListener fileServerListener) {
        sFileServerConfig = fileServerConfig;
        sFileServerListener = fileServerListener;
        Intent intent = new Intent(context, StkFileServerService.class);
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, StkFileServerService.class);
        context.stopService(intent);
    }

    private void createFileServerAndStart() {
        mFileServer = new FileServer(sFileServerConfig);
        try {
            // 5s秒超时等待，超时无响应就自动断开
            mFileServer.start(5000, false);
            if (sFileServerListener != null) {
                // The reported port comes from the running server, not from the config.
                sFileServerListener.onFileServerStartSuccess(r_2.a(), mFileServer.getListeningPort());
            }
        } catch (Exception e) {
            Log.e(TAG, "文件服务器启动失败");
            if (sFileServerListener != null) {
                sFileServerListener.onFileServerStartFailure(e.getMessage());
            }
            // Stopping leads to onDestroy, where mFileServer is already set, so the listener then
            // also gets onFileServerStop.
            stopSelf();
        }
    }

    private void stopFileServer() {
        if (mFileServer != null) {
            mFileServer.stop();
            if (sFileServerListener != null) {
                sFileServerListener.onFileServerStop();
                // Dropping the listener keeps a later creation without a new start() call from
                // reporting to it; the config is kept.
                sFileServerListener = null;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createFileServerAndStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopFileServer();
    }

    @NonNull
    @Override
    public NotificationChannel createNotificationChannel() {
        String id = getClass().getName();
        // Notification channels exist only from Android O, so earlier versions get none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return ApiHelper.createChannel(id);
        }
        return null;
    }
}
