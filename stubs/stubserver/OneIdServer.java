// Stand-in for the device id server (union ids and dpids), which can't be had here: a small HTTP
// server on 127.0.0.1 that tests start (the system property oneid.server points the one id client
// at it). POST /android/register gives the install (its localId, per idType) an id, the same one
// each time it asks; PUT /android/update answers the id the request carries, or registers one when
// it carries none the server issued. Answers are {"data":{"unionId":...}}.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class OneIdServer implements AutoCloseable {
    public final HttpServer server;
    /** Issued ids by idType and localId. */
    public final Map<String, String> issued = new ConcurrentHashMap<>();
    /** Each request as "METHOD path". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public OneIdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/android/", exchange -> {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            requests.add(method + " " + path);
            int code = 200;
            String answer;
            try (InputStream in = exchange.getRequestBody()) {
                JSONObject request = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                String key = request.optString("idType") + "/" + request.optString("localId");
                String carried = request.optString("unionId");
                String id;
                if (path.endsWith("/update") && "PUT".equals(method) && issued.containsValue(carried)) {
                    id = carried;
                } else if (path.endsWith("/register") || path.endsWith("/update")) {
                    id = issued.computeIfAbsent(key, k -> UUID.randomUUID().toString().replace("-", ""));
                } else {
                    id = null;
                    code = 404;
                }
                answer = id == null ? "{}" : new JSONObject().put("data", new JSONObject().put("unionId", id)).toString();
            } catch (Exception e) {
                code = 400;
                answer = "{}";
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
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
