// Stand-in for the privacy SDK's config server, which can't be had here: a small HTTP server on
// 127.0.0.1 that tests start; the setting privacy.config.server points the SDK at it.
// publish(configs, notRegistered, payload) makes a new config current, under a new id;
// POST config/sync (the SDK's JSON request args: app, id, os, ...) answers the current config
// {"id", "configs", "notRegistered", "payload"}, or 204 when the request's id is already the
// current one or nothing is published. requests keeps each request's args.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PrivacyConfigServer implements AutoCloseable {
    public final HttpServer server;
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    private volatile JSONObject current;

    public PrivacyConfigServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/config/sync", this::sync);
        server.start();
    }

    /** The base url the setting takes, http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Makes a new config current and returns its id. */
    public String publish(JSONObject configs, JSONArray notRegistered, JSONObject payload) throws JSONException {
        String id = UUID.randomUUID().toString();
        current = new JSONObject().put("id", id).put("configs", configs).put("notRegistered", notRegistered).put("payload", payload);
        return id;
    }

    private void sync(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JSONObject args = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            requests.add(args);
            JSONObject config = current;
            if (config == null || config.getString("id").equals(args.optString("id"))) {
                exchange.sendResponseHeaders(204, -1);
                return;
            }
            byte[] body = config.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (JSONException e) {
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
