// Stand-in for the OAID SDK's Heytap support flags (not served): whether the ID service package is installed, and whether that was checked.
package heytapstate;

public final class HeytapState {
    public static volatile boolean supported;
    public static volatile boolean initialized;
}
