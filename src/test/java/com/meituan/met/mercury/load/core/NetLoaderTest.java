package com.meituan.met.mercury.load.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meituan.met.mercury.load.repository.FetchResourceRequest;
import com.meituan.met.mercury.load.retrofit.AppConfig;
import com.sankuai.meituan.retrofit2.raw.CallFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * A named resource fetched on the loader's pool from the bundle server (on this machine): the
 * server's answer reaches the load callback; a server that fails reports a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class NetLoaderTest {
    private HttpServer server;

    @After
    public void tearDown() {
        // stop(0) returns at once, without waiting for open exchanges.
        server.stop(0);
        System.clearProperty("ddd.server");
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void fetchesResourceFromServer() throws Exception {
        StringBuilder asked = new StringBuilder();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each request's path and body are recorded to check what the loader asked for.
            asked.append(exchange.getRequestURI().getPath()).append(' ')
                    .append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"bundleName\":\"fonts\",\"bundleVersion\":\"2\",\"url\":\"/fonts-2.zip\"}".getBytes(StandardCharsets.UTF_8);
            // Business "gone" puts /gone/ in the path, and that path gets a 500.
            boolean missing = exchange.getRequestURI().getPath().contains("/gone/");
            // A length of -1 sends no body, and the 200 answer has a fixed length.
            exchange.sendResponseHeaders(missing ? 500 : 200, missing ? -1 : answer.length);
            if (!missing) {
                exchange.getResponseBody().write(answer);
            }
            exchange.close();
        });
        server.start();
        // The trailing slash matters: the loader appends paths like config/shop/bundle.
        System.setProperty("ddd.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // The host app hands the loader its environment; this one gives no call factory, so the
        // loader builds its own client.
        AppConfig.environment = new AppConfig.Environment() {
            public CallFactory getCallFactory() { return null; }
            public String getUserId() { return "7"; }
            public String getUuid() { return "u1"; }
            public String getChannel() { return "test"; }
        };

        Object resource = fetch("shop", "fonts").get(10, TimeUnit.SECONDS);
        assertEquals("/fonts-2.zip", ((Map<?, ?>) resource).get("url"));
        assertTrue(asked.toString(), asked.toString().startsWith("/config/shop/bundle ")
                && asked.toString().contains("\"bundleName\":\"fonts\""));
        // A failure completes the future with the exception as its value, so it is checked with
        // instanceof.
        assertTrue(fetch("gone", "fonts").get(10, TimeUnit.SECONDS) instanceof Exception);
    }

    private static CompletableFuture<Object> fetch(String business, String name) {
        CompletableFuture<Object> result = new CompletableFuture<>();
        LoadCallback callback = new LoadCallback() {
            // Both callbacks complete the future normally, so get() never throws for a failed
            // load.
            public void onSuccess(Object resource) { result.complete(resource); }
            public void onFail(Exception exception) { result.complete(exception); }
        };
        FetchResourceRequest request = new FetchResourceRequest(business, name, "2", DDLoadStrategy.NET_FIRST, null, callback);
        // The task runs on the loader's own pool, as a real load does.
        NetLoader.executor.execute(new ResourceLoadTask(NetLoader.getInstance(), request, 1));
        return result;
    }
}
