// Stand-in for the crash SDK's collector (a remote server that can't be had): a small HTTP server on
// 127.0.0.1 that reads each report posted to the collector's path (gzip or plain JSON), keeps it and
// accepts it with 200; another path gets 404 and an unreadable report 400. Runs and tests point
// -Dnpth.crash.url at url().
package net;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashCollector {
    public static final String PATH = "/apm/collect/crash";
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public CrashCollector() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 404;
        if (PATH.equals(exchange.getRequestURI().getPath())) {
            try (InputStream in = "gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))
                    ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody()) {
                reports.add(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                status = 200;
            } catch (JSONException | IOException e) {
                status = 400;
            }
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    public void stop() {
        server.stop(0);
    }
}
