// Stand-in for the crash SDK's HTTP client (not served): a real POST through HttpURLConnection.
package net;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public final class HttpClient {
    /** code is 0 for a 2xx answer, else the HTTP status, or -1 when no answer came. */
    public static final class Response {
        public final int code;

        Response(int code) {
            this.code = code;
        }
    }

    /**
     * Posts body as JSON, gzip-compressed when gzip is set. Network errors give code -1 instead of
     * an exception.
     */
    public static Response post(String url, String body, boolean gzip) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (gzip) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            try (OutputStream out = gzip ? new GZIPOutputStream(connection.getOutputStream())
                    : connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            return new Response(status >= 200 && status < 300 ? 0 : status);
        } catch (IOException | RuntimeException e) {
            return new Response(-1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
