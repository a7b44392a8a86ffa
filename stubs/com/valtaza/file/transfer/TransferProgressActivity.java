// Stand-in for the maker's transfer module (com.valtaza.file.transfer, not served): the progress
// screen that the send and receive screens share.
package com.valtaza.file.transfer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress bar above a status text; showProgress shows done of total as both.
 */
public abstract class TransferProgressActivity extends Activity {
    private ProgressBar progressBar;
    protected TextView statusView;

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
        statusView = new TextView(this);
        statusView.setGravity(Gravity.CENTER);
        layout.addView(statusView);
        setContentView(layout);
    }

    protected void showProgress(int doneCount, int totalCount) {
        progressBar.setMax(Math.max(totalCount, 1));
        progressBar.setProgress(doneCount);
        statusView.setText(doneCount + "/" + totalCount);
    }
}
