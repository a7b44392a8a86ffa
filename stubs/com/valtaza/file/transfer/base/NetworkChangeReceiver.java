// Stand-in for the maker's transfer module (com.valtaza.file.transfer, not served): tells the
// send QR screen that the network changed.
package com.valtaza.file.transfer.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import flc.ast.activity.SendShowQrActivity;

/**
 * kind 3: target is a SendShowQrActivity, whose QR code is redrawn with the current address.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public NetworkChangeReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 3:
                SendShowQrActivity activity = (SendShowQrActivity) target;
                SendShowQrActivity.updateQr(activity, SendShowQrActivity.getQrCodeView(activity));
                break;
        }
    }
}
