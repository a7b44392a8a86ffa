// Stand-in for the failure listener of an outside tasks API (not served).
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
