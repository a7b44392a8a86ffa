// Stand-in for the Wi-Fi connect library's result callback (not served).
package wifi;

public interface ConnectionCallback {
    void onSuccess();

    void onFailure(int reason);
}
