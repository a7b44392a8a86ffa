// Stand-in for the cancel listener of an outside tasks API (not served).
package tasks;

public interface CancelListener {
    void onCanceled();
}
