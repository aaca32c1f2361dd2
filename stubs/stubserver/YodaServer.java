// Stand-in for the verification server, which can't be had here: a small HTTP server on
// 127.0.0.1 that tests start (the setting yoda.server points the SDK at it). Both calls are form
// POSTs of the SDK's request fields and answer the JSON of a YodaResult:
// - /v2/ext_api/page_data (request_code): the ways that verify it: first an SMS-code step (type
//   SMS_TYPE, listed among the codes its web page takes), whose code is sent to the user (kept in
//   sentCodes, the phone's inbox); then a way of type OTHER_TYPE; then the third-party way
//   (THIRD_PARTY_TYPE), with the apps it offers (thirdParty: WeChat, QQ) and this app's WeChat id.
// - /v2/ext_api/verify (request_code, smscode): the code sent for the request code passes with a
//   new response code ({"data":{"response_code":...}}); any other is refused with error 121006.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class YodaServer implements AutoCloseable {
    public static final int SMS_TYPE = 40;
    public static final int OTHER_TYPE = 106;
    public static final int THIRD_PARTY_TYPE = 122;
    public final HttpServer server;
    /** The code sent to the user for each request code. */
    public final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public YodaServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v2/ext_api/page_data", exchange -> {
            String requestCode = form(exchange).get("request_code");
            if (requestCode == null || requestCode.isEmpty()) {
                answer(exchange, "{\"status\":0,\"error\":{\"code\":121000,\"message\":\"no request code\"}}");
                return;
            }
            sentCodes.put(requestCode, String.format("%06d", random.nextInt(1000000)));
            answer(exchange, "{\"status\":1,\"data\":{\"groups\":[[" + SMS_TYPE + "],[" + OTHER_TYPE + "],[" + THIRD_PARTY_TYPE
                    + "]],\"options\":[{\"id\":" + SMS_TYPE + ",\"name\":\"sms\"},{\"id\":" + OTHER_TYPE + ",\"name\":\"other\"},{\"id\":"
                    + THIRD_PARTY_TYPE + ",\"name\":\"third party\"}],\"codeGroups\":[[" + SMS_TYPE + "]],\"appId\":\"wx-alvevex\","
                    + "\"thirdParty\":[{\"thirdTypeId\":0,\"thirdType\":\"weixin\"},{\"thirdTypeId\":1,\"thirdType\":\"qq\"}]}}");
        });
        server.createContext("/v2/ext_api/verify", exchange -> {
            Map<String, String> fields = form(exchange);
            String sent = sentCodes.get(String.valueOf(fields.get("request_code")));
            if (sent != null && sent.equals(fields.get("smscode"))) {
                sentCodes.remove(fields.get("request_code"));
                answer(exchange, "{\"status\":1,\"data\":{\"response_code\":\"" + UUID.randomUUID() + "\"}}");
            } else {
                answer(exchange, "{\"status\":0,\"error\":{\"code\":121006,\"message\":\"wrong code\"}}");
            }
        });
        server.start();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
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
