// Stand-in for OkHttp's internal connection pool (okhttp3.internal.connection.RealConnectionPool): the state the cleanup loop in TaskRunner works on.
package connection;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import util.IoUtil;

/**
 * Guarded by its own monitor, which the cleanup loop also waits on.
 */
public final class ConnectionPool {
    public final Deque<PooledConnection> connections = new ArrayDeque<>();
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public boolean cleanupRunning;

    public ConnectionPool(int maxIdleConnections, long keepAliveDurationNs) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = keepAliveDurationNs;
    }

    /**
     * Ignores now; OkHttp's version first prunes calls that leaked without release, which can
     * leave a connection idle.
     */
    public int allocationCount(PooledConnection connection, long now) {
        return connection.allocations;
    }

    /** Removes every idle connection and closes its socket. */
    public void evictAll() {
        List<PooledConnection> evicted = new ArrayList<>();
        synchronized (this) {
            for (PooledConnection connection : connections) {
                if (connection.allocations == 0) {
                    evicted.add(connection);
                }
            }
            connections.removeAll(evicted);
        }
        for (PooledConnection connection : evicted) {
            IoUtil.closeQuietly(connection.socket());
        }
    }
}
