// Stand-in for OkHttp's internal pooled connection (okhttp3.internal.connection.RealConnection): its socket, open allocations and idle time.
package connection;

import java.net.Socket;

public final class PooledConnection {
    private final Socket socket;
    /** Calls currently carried by this connection. */
    public int allocations;
    /** System.nanoTime() when the last allocation was released. */
    public long idleAtNs = Long.MAX_VALUE;

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }

    public Socket socket() {
        return socket;
    }
}
