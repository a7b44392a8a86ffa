// Stand-in for the success listener of an outside tasks API (not served).
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
