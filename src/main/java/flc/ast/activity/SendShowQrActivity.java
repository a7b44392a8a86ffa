/*
 * Shows a QR code holding this device's IP address so a receiver can find it, and waits for that
 * receiver. initView draws the code, registers a connectivity receiver, asks
 * TransferableSendManager to create a server socket with FirstClientCallback, and starts a
 * connection-check task. Helpers reach back through the static methods to swap in the server
 * socket, redraw the code and set hasGoFileSend. onDestroy unregisters the receiver, closes the
 * socket, and clears the manager's transfer list unless hasGoFileSend is true.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.file.transfer.base.NetworkChangeReceiver;
import com.valtaza.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivitySendShowQrBinding;

import java.net.ServerSocket;

import listener.IndexedClickListener;
import qrcode.QrCodeUtil;
import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 文件发送二维码显示
 */
public class SendShowQrActivity extends BaseAc<ActivitySendShowQrBinding> {

    private ImageView mQrCodeView;
    /**
     * Set from outside through setServerSocket; closing it is the only teardown
     * destroyCheckConnectTask does.
     */
    private ServerSocket mServerSocket;
    /**
     * Non-null exactly while registered, which guards against registering twice or unregistering
     * twice.
     */
    private BroadcastReceiver mNetReceiver;
    /**
     * While false, onDestroy clears the send manager's transfer list when this screen closes. Set
     * once the first receiver has connected and the send screen has taken over.
     */
    private boolean hasGoFileSend = false;

    @Override
    public int onCreate() {
        return R.layout.activity_send_show_qr;
    }

    @Override
    public void initView() {
        hasGoFileSend = false;
        mQrCodeView = mDataBinding.ivQr;
        updateQrView(mQrCodeView); //生成二维码
        registerNetReceiver(); //注册网络状态变化监听
        // The socket is requested before the check task starts.
        TransferableSendManager.getInstance().createServerSocket(new FirstClientCallback(this)); //生成服务套接字
        createCheckConnectTask(); //检查连接链接
        mDataBinding.tvQrTip.setOnClickListener(new IndexedClickListener(this, 5));
    }

    @Override
    public void initData() {
    }

    /**
     * 检查连接任务
     */
    private void createCheckConnectTask() {
        // The task runs through RxUtil with a callback built from this activity.
        RxUtil.create(new ServerSocketCallback(this));
    }

    /**
     * 关闭套接字
     */
    private void destroyCheckConnectTask() {
        IOUtil.close(mServerSocket);
    }

    /**
     * 注册网络变化监听
     */
    private void registerNetReceiver() {
        // Listens for ConnectivityManager.CONNECTIVITY_ACTION broadcasts through
        // NetworkChangeReceiver built with this activity and 3.
        if (mNetReceiver == null) {
            mNetReceiver = new NetworkChangeReceiver(this, 3);
            BroadcastReceiverUtil.registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * 注销网络变化监听
     */
    private void unregisterNetReceiver() {
        if (mNetReceiver != null) {
            BroadcastReceiverUtil.unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
    }

    /**
     * 更新二维码图片
     */
    private void updateQrView(ImageView qrCodeView) {
        // Draws a 300dp square code; with no IP it encodes the text invalid_ip so a code is still
        // shown.
        int size = SizeUtils.dp2px(300.0F);
        String ip = getIp();
        qrCodeView.setImageBitmap(QrCodeUtil.createQrBitmap(size, TextUtils.isEmpty(ip) ? "invalid_ip" : ip));
    }

    /**
     * 获取设备IP
     *
     * @return IP地址字符串
     */
    private String getIp() {
        String ip = com.blankj.utilcode.util.r_2.a();
        try {
            WifiManager wifiManager = (WifiManager) Utils.getApp().getSystemService(Context.WIFI_SERVICE);
            String ipAddress = wifiManager == null ? "" :
                Formatter.formatIpAddress(wifiManager.getDhcpInfo().ipAddress);
            return TextUtils.isEmpty(ipAddress) || !ipAddress.startsWith("192") ? ip : ipAddress;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The transfer list set by the selection screen is dropped unless a send screen has taken
        // it over.
        if (!hasGoFileSend) {
            TransferableSendManager.getInstance().clear();
        }
        unregisterNetReceiver();
        destroyCheckConnectTask();
    }

    /**
     * Static accessors for helpers that hold this activity.
     */
    public static ImageView getQrCodeView(SendShowQrActivity activity) {
        return activity.mQrCodeView;
    }

    public static ServerSocket getServerSocket(SendShowQrActivity activity) {
        return activity.mServerSocket;
    }

    public static void setServerSocket(SendShowQrActivity activity, ServerSocket mServerSocket) {
        activity.mServerSocket = mServerSocket;
    }

    public static void setHasGoFileSend(SendShowQrActivity activity, boolean hasGoFileSend) {
        activity.hasGoFileSend = hasGoFileSend;
    }

    public static void updateQr(SendShowQrActivity activity, ImageView view) {
        activity.updateQrView(view);
    }
}
