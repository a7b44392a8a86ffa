// Stand-in for the maker's transfer module (com.valtaza.file.transfer, not served): the send
// progress screen.
package com.valtaza.file.transfer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtaza.file.transfer.core.TransferableSendManager;

/**
 * Shows how many of the chosen files a receiver has been sent. Leaving it stops the server.
 */
public class FileSendActivity extends Activity implements TransferableSendManager.ISendListener {
    private ProgressBar progressBar;
    private TextView countView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        countView = new TextView(this);
        countView.setGravity(Gravity.CENTER);
        layout.addView(countView);
        setContentView(layout);
        onSendProgress(0, TransferableSendManager.getInstance().getTransferables().size());
        TransferableSendManager.getInstance().setSendListener(this);
    }

    @Override
    public void onSendProgress(int sentCount, int totalCount) {
        progressBar.setMax(Math.max(totalCount, 1));
        progressBar.setProgress(sentCount);
        countView.setText(sentCount + "/" + totalCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TransferableSendManager.getInstance().setSendListener(null);
        TransferableSendManager.getInstance().clear();
    }
}
