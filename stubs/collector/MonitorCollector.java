// Stand-in for the monitoring collectors (crash, log, metric and anomaly reports), which can't be
// had here: a small HTTP server on 127.0.0.1 that tests start. It answers every POST with 200 and
// {"success":true,"code":0}, and keeps each request's path and body, in arrival order, for the test
// to read.
package collector;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class MonitorCollector implements AutoCloseable {

    /** One request as received. */
    public static final class Received {
        public final String path;
        public final String query;
        public final String body;

        Received(String path, String query, String body) {
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    public final HttpServer server;
    private final List<Received> received = new ArrayList<>();

    public MonitorCollector() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            synchronized (received) {
                received.add(new Received(exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery(),
                        new String(body, StandardCharsets.UTF_8)));
                received.notifyAll();
            }
            byte[] answer = "{\"success\":true,\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    /** The base url, http://127.0.0.1:port */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Waits up to timeoutMs for a request to path, and returns the first one, or null. */
    public Received await(String path, long timeoutMs) throws InterruptedException {
        return await(path, "", timeoutMs);
    }

    /** Waits up to timeoutMs for a request to path whose body holds text, and returns the first one, or null. */
    public Received await(String path, String text, long timeoutMs) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
        synchronized (received) {
            while (true) {
                for (Received r : received) {
                    if (r.path.equals(path) && r.body.contains(text)) {
                        return r;
                    }
                }
                long left = TimeUnit.NANOSECONDS.toMillis(end - System.nanoTime());
                if (left <= 0) {
                    return null;
                }
                received.wait(left);
            }
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
