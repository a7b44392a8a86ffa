/*
 * Static counters, four per identifier kind (OAID, VAID, AAID), gathered between statistics
 * inserts, plus the database that receives the insert. buildStats turns one set of four counts
 * into a comma-separated line.
 */
package identifier;

import vms.VmsDatabase;

/**
 * Query, success, fail and error counts per identifier (OAID, VAID, AAID) since the last
 * statistics insert, and the store the insert goes to.
 */
public final class IdentifierStats {
    public static int oaidQueryCount;
    public static int oaidSuccessCount;
    public static int oaidFailCount;
    public static int oaidErrorCount;
    public static int vaidQueryCount;
    public static int vaidSuccessCount;
    public static int vaidFailCount;
    public static int vaidErrorCount;
    public static int aaidQueryCount;
    public static int aaidSuccessCount;
    public static int aaidFailCount;
    public static int aaidErrorCount;
    /**
     * Nothing in this class assigns it, so it stays null until a caller sets it.
     */
    public static VmsDatabase database;

    /**
     * One identifier's counts as "query,success,fail,error", e.g. "3,2,1,0".
     */
    public static String buildStats(IdentifierStats stats, int queryCount, int successCount, int failCount, int errorCount) {
        // Joins the four counts in this fixed order with no spaces and no trailing comma, so an
        // idle identifier gives 0,0,0,0.
        return queryCount + "," + successCount + "," + failCount + "," + errorCount;
    }
}
