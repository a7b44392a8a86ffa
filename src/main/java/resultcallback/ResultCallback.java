/*
 * data is an untyped Object, so a receiver casts it to the type it expects.
 */
package resultcallback;

/**
 * Result of a web API call: whether it succeeded, a message, and the parsed data.
 */
public interface ResultCallback {
    void onResult(boolean success, String msg, Object data);
}
