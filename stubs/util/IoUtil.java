// Stand-in for OkHttp's internal okhttp3.internal.Util.closeQuietly: closes a socket and ignores failures.
package util;

import java.net.Socket;

public final class IoUtil {
    public static void closeQuietly(Socket socket) {
        if (socket != null) {
            // Any exception from close, including a RuntimeException, is swallowed here, unlike
            // OkHttp's Util.closeQuietly, which rethrows RuntimeException and most
            // AssertionErrors.
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }
}
