// Stand-in for the passport (login) server, which can't be had here: a small HTTP server on
// 127.0.0.1 that tests start; the setting passport.server points the passport API at it. It
// answers the SMS-code login's two requests, from the form fields they post:
// POST account/peaserequestcode (mobile, countryCode) issues a 6-digit code for the number, keeps
// it in sent (the phone's inbox) and answers {"status": 1, "data": {"type": "4" (SMS),
// "request_code": .., "action": "login", or "signup" for a number with no account yet}};
// POST account/mobileloginv3 (mobile, requestCode, verifyCode) takes a code once: the code issued
// for that number and request answers the account {"id", "token" (new at each login), "mobile",
// "username"}, made at its first login; any other answers 400 {"error": {"code": 121008,
// "message", "type"}}.
// POST account/checkotherlogintypes?mobile=..&countryCode=.. answers the other ways the number can
// log in: {"types": ["account"]} for a number with an account, else {"types": [], "message"}.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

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

public final class PassportServer implements AutoCloseable {
    public final HttpServer server;
    /** The last code sent to each number. */
    public final Map<String, String> sent = new ConcurrentHashMap<>();
    /** The accounts by number. */
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** Codes not yet used: request code to number and code. */
    private final Map<String, String[]> issued = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public PassportServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/account/peaserequestcode", exchange -> answer(exchange, true));
        server.createContext("/account/mobileloginv3", exchange -> answer(exchange, false));
        server.createContext("/account/checkotherlogintypes", this::otherLoginTypes);
        server.start();
    }

    /** The base url the setting takes, http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void answer(HttpExchange exchange, boolean requestCode) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String mobile = form.get("mobile");
        try {
            if (requestCode) {
                String code = String.format("%06d", random.nextInt(1_000_000));
                String id = UUID.randomUUID().toString();
                issued.put(id, new String[]{mobile, code});
                sent.put(mobile, code);
                JSONObject data = new JSONObject().put("type", "4").put("request_code", id)
                        .put("action", users.containsKey(mobile) ? "login" : "signup");
                send(exchange, 200, new JSONObject().put("status", 1).put("data", data));
                return;
            }
            String[] code = form.get("requestCode") == null ? null : issued.get(form.get("requestCode"));
            if (code == null || !code[0].equals(mobile) || !code[1].equals(form.get("verifyCode"))) {
                JSONObject error = new JSONObject().put("code", 121008).put("message", "验证码错误").put("type", "sms_code_error");
                send(exchange, 400, new JSONObject().put("error", error));
                return;
            }
            issued.remove(form.get("requestCode"));
            JSONObject user = users.computeIfAbsent(mobile, number -> newUser(number));
            user.put("token", UUID.randomUUID().toString().replace("-", ""));
            send(exchange, 200, user);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void otherLoginTypes(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String mobile = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : (query == null ? "" : query).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("mobile")) mobile = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
        }
        try {
            JSONObject answer = new JSONObject();
            if (mobile != null && users.containsKey(mobile)) {
                answer.put("types", new org.json.JSONArray().put("account"));
            } else {
                answer.put("types", new org.json.JSONArray()).put("message", "该手机号暂无其他登录方式");
            }
            send(exchange, 200, answer);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private JSONObject newUser(String mobile) {
        try {
            return new JSONObject().put("id", users.size() + 1).put("mobile", mobile).put("username", "user" + mobile);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
