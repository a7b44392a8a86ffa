/*
 * Takes no arguments, so the callback gets no details about how the auth request ended.
 */
package pay;

/**
 * Called when an Alipay auth request returns.
 */
public interface PayCallback {
    void onAuthCallback();
}
