// Stand-in for the crash SDK's lock object (not served): a monitor; the kind it is built with is not kept.
package sync;

public final class SyncLock {

    public SyncLock(int kind) {
    }
}
