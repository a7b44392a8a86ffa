// Stand-in for the maker's transfer module (com.valtaza.file.transfer, not served): the send
// progress screen.
package com.valtaza.file.transfer;

import android.os.Bundle;

import com.valtaza.file.transfer.core.TransferableSendManager;

/**
 * Shows how many of the chosen files a receiver has been sent. Leaving it stops the server.
 */
public class FileSendActivity extends TransferProgressActivity implements TransferableSendManager.ISendListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransferableSendManager.getInstance().setSendListener(this);
    }

    @Override
    public void onSendProgress(int sentCount, int totalCount) {
        showProgress(sentCount, totalCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TransferableSendManager.getInstance().setSendListener(null);
        TransferableSendManager.getInstance().clear();
    }
}
