// Stand-in for OkHttp's HTTP/2 connection (okhttp 4.12's okhttp3.internal.http2.Http2Connection keeps its connectionName internal): writes PING frames to the connection's stream.
package connection;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Http2Session {
    public final String connectionName;
    private final DataOutputStream out;

    public Http2Session(String connectionName, OutputStream out) {
        this.connectionName = connectionName;
        this.out = new DataOutputStream(out);
    }

    /** Writes a PING frame carrying the two payload ints, with the ACK flag when reply; a failed write closes the stream. */
    public synchronized void writePing(int payload1, int payload2, boolean reply) {
        try {
            // 24-bit length 8, type 6 (PING), flags, stream 0, then 8 bytes of payload.
            out.writeByte(0);
            out.writeShort(8);
            out.writeByte(0x6);
            out.writeByte(reply ? 0x1 : 0);
            out.writeInt(0);
            out.writeInt(payload1);
            out.writeInt(payload2);
            out.flush();
        } catch (IOException e) {
            // OkHttp fails the whole connection here, closing its streams with PROTOCOL_ERROR;
            // this stub only closes the output stream.
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
