/*
 * Runs one of four jobs picked by type, and data holds the object that job needs. Type 0 writes
 * the oaid, vaid and aaid query statistics kept in static IdentifierStats counters to a content
 * provider as one row, then zeroes those counters. Type 1 sends a win notification for a bidding
 * ad. Type 2 cleans old logs. Any other type clears the running flag of a ConfigCallback. The
 * counters are static, so their values are shared with any other code that updates
 * IdentifierStats.
 */
package identifier;

import logging.ErrorLogger;

import vms.VmsDatabase;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import app.misc.FileTaskHelper;
import app.util.misc.ConfigCallback;

import ads.BiddingAd;

public final class IdentifierTask implements Runnable {
    public final Object data;
    /**
     * Picks the job in run(). data must have the type that job casts to: IdentifierStats for 0,
     * BiddingAd for 1, FileTaskHelper for 2, and ConfigCallback otherwise. Any other type makes
     * the cast throw ClassCastException.
     */
    public final int type;

    public IdentifierTask(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // Writes only when at least one of the twelve counters is nonzero. When all are
                // zero, nothing is inserted and nothing is reset.
                if (IdentifierStats.oaidQueryCount + IdentifierStats.oaidSuccessCount + IdentifierStats.oaidFailCount + IdentifierStats.oaidErrorCount
                        + IdentifierStats.vaidQueryCount + IdentifierStats.vaidSuccessCount + IdentifierStats.vaidFailCount + IdentifierStats.vaidErrorCount
                        + IdentifierStats.aaidQueryCount + IdentifierStats.aaidSuccessCount + IdentifierStats.aaidFailCount + IdentifierStats.aaidErrorCount > 0) {
                    // bulkInsert takes an array, so the single row goes into an array of one
                    // element.
                    ContentValues[] valuesArray = new ContentValues[1];
                    ContentValues contentValues = new ContentValues();
                    valuesArray[0] = contentValues;
                    // Each column holds what buildStats makes from one identifier kind's query,
                    // success, fail and error counts.
                    contentValues.put("oaid", IdentifierStats.buildStats((IdentifierStats) this.data, IdentifierStats.oaidQueryCount, IdentifierStats.oaidSuccessCount, IdentifierStats.oaidFailCount, IdentifierStats.oaidErrorCount));
                    contentValues.put("vaid", IdentifierStats.buildStats((IdentifierStats) this.data, IdentifierStats.vaidQueryCount, IdentifierStats.vaidSuccessCount, IdentifierStats.vaidFailCount, IdentifierStats.vaidErrorCount));
                    contentValues.put("aaid", IdentifierStats.buildStats((IdentifierStats) this.data, IdentifierStats.aaidQueryCount, IdentifierStats.aaidSuccessCount, IdentifierStats.aaidFailCount, IdentifierStats.aaidErrorCount));
                    VmsDatabase database = IdentifierStats.database;
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        try {
                            // Logs the row count that bulkInsert returns. Any exception is logged
                            // and swallowed, so the reset below still runs.
                            Log.d("VMS_SDK_DB", "insert:" + database.context.getContentResolver().bulkInsert(uri, valuesArray));
                        } catch (Exception e) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // The counters are cleared after each insert attempt, whether it succeeded or
                    // failed, so counts from a failed insert are lost.
                    IdentifierStats.oaidQueryCount = 0;
                    IdentifierStats.oaidSuccessCount = 0;
                    IdentifierStats.vaidQueryCount = 0;
                    IdentifierStats.vaidSuccessCount = 0;
                    IdentifierStats.aaidQueryCount = 0;
                    IdentifierStats.aaidSuccessCount = 0;
                    IdentifierStats.oaidFailCount = 0;
                    IdentifierStats.oaidErrorCount = 0;
                    IdentifierStats.vaidFailCount = 0;
                    IdentifierStats.vaidErrorCount = 0;
                    IdentifierStats.aaidFailCount = 0;
                    IdentifierStats.aaidErrorCount = 0;
                    return;
                }
                return;
            case 1:
                BiddingAd biddingAd = (BiddingAd) this.data;
                // getCpm() is narrowed to int before it is passed on, so any fractional part of
                // the value is dropped.
                biddingAd.ad.sendWinNotification((int) biddingAd.getCpm());
                return;
            case 2:
                try {
                    // Exceptions from cleaning the logs go to ErrorLogger and do not escape the
                    // runnable.
                    FileTaskHelper.cleanOldLogs((FileTaskHelper) this.data);
                    return;
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    return;
                }
            default:
                ((ConfigCallback) this.data).running = false;
                return;
        }
    }
}
