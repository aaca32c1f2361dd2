// Stand-in for the remote config (Horn) server, which can't be had here: a small HTTP server on
// 127.0.0.1 that tests start. It serves the configs put into it: GET /horn/config?from=TYPE answers
// {"customer": config} with an ETag (304 when If-None-Match matches, 404 for an unknown type);
// POST /horn/batch with {TYPE: filter, ...} answers {TYPE: {"etag": .., "data": {"customer": ..}}}
// for the types it has.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HornConfigServer implements AutoCloseable {
    public final HttpServer server;
    public final Map<String, String> configs = new ConcurrentHashMap<>();

    public HornConfigServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/horn/config", exchange -> answer(exchange, false));
        server.createContext("/horn/batch", exchange -> answer(exchange, true));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static String etag(String config) {
        return "\"" + Integer.toHexString(config.hashCode()) + "\"";
    }

    private void answer(HttpExchange exchange, boolean batch) throws IOException {
        try {
            if (batch) batch(exchange); else single(exchange);
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    private void single(HttpExchange exchange) throws IOException, org.json.JSONException {
        String type = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals("from") && kv.length == 2) type = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
        }
        String config = type == null ? null : configs.get(type);
        if (config == null) {
            send(exchange, 404, null);
        } else if (etag(config).equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            send(exchange, 304, null);
        } else {
            exchange.getResponseHeaders().add("ETag", etag(config));
            send(exchange, 200, new JSONObject().put("customer", config).toString());
        }
    }

    private void batch(HttpExchange exchange) throws IOException, org.json.JSONException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONObject asked = new JSONObject(body);
        JSONObject reply = new JSONObject();
        for (Iterator<String> it = asked.keys(); it.hasNext(); ) {
            String type = it.next();
            String config = configs.get(type);
            if (config != null) {
                JSONObject data = new JSONObject().put("customer", config);
                reply.put(type, new JSONObject().put("etag", etag(config)).put("data", data.toString()).toString());
            }
        }
        send(exchange, 200, reply.toString());
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
