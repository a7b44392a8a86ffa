// Stand-in for the crash SDK's lock object (not served): a monitor tagged with its kind.
package sync;

public final class SyncLock {
    public final int kind;

    public SyncLock(int kind) {
        this.kind = kind;
    }
}
