// Stand-in for the time server, which can't be had here: a small HTTP server on 127.0.0.1 that
// tests start. GET /group/v1/timestamp/milliseconds answers {"data": its clock in ms}; its clock
// is this machine's, run ahead by the skew it is given.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class TimeServer implements AutoCloseable {
    public final HttpServer server;

    public TimeServer(long skewMillis) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/group/v1/timestamp/milliseconds", exchange -> {
            byte[] body = ("{\"data\":" + (System.currentTimeMillis() + skewMillis) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base url, http://127.0.0.1:port */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
