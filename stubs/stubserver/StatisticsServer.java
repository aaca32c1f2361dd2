// Stand-in for the analytics collection server, which can't be had here: a small HTTP server on
// 127.0.0.1 that tests start. It keeps each event POSTed to /statistics/events, in order.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StatisticsServer implements AutoCloseable {
    public final HttpServer server;
    public final List<String> events = new CopyOnWriteArrayList<>();

    public StatisticsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/statistics/events", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                events.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
