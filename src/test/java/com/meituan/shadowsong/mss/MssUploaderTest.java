package com.meituan.shadowsong.mss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A file put to the storage server through MssHolder's uploader, as the metrics zip upload does; a refused put reports failure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MssUploaderTest {
    @Test
    public void uploadsFileAndReportsResult() throws Exception {
        Map<String, Object> seen = new ConcurrentHashMap<>();
        // Loopback with port 0 lets the OS pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            seen.put("method", exchange.getRequestMethod());
            seen.put("path", exchange.getRequestURI().getPath());
            // ConcurrentHashMap rejects null values, so String.valueOf stores a missing header as
            // "null" rather than throwing inside the handler.
            seen.put("md5", String.valueOf(exchange.getRequestHeaders().getFirst("Content-MD5")));
            seen.put("date", String.valueOf(exchange.getRequestHeaders().getFirst("Date")));
            seen.put("auth", String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            seen.put("body", exchange.getRequestBody().readAllBytes());
            // Any path ending in refused.txt gets 500 and every other path gets 200. A length of
            // -1 means no response body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("refused.txt") ? 500 : 200, -1);
            exchange.close();
        });
        server.start();
        // The uploader reads the server and the keys from these properties, so they are set before
        // any upload.
        System.setProperty("mss.server", "http://127.0.0.1:" + server.getAddress().getPort());
        System.setProperty("mss.access.key", "tester");
        System.setProperty("mss.secret.key", "secret");
        try {
            File file = File.createTempFile("trace", ".txt");
            Files.write(file.toPath(), "frames".getBytes());
            assertEquals("ok", upload(file));
            assertEquals("PUT", seen.get("method"));
            // The object key is /simple-perf/ followed by the file name.
            assertEquals("/simple-perf/" + file.getName(), seen.get("path"));
            assertArrayEquals("frames".getBytes(), (byte[]) seen.get("body"));
            // MD5 of "frames", Base64
            assertEquals(java.util.Base64.getEncoder().encodeToString(
                    java.security.MessageDigest.getInstance("MD5").digest("frames".getBytes())), seen.get("md5"));
            // An HTTP date in RFC 1123 form ends with GMT.
            assertTrue(((String) seen.get("date")).endsWith("GMT"));
            // "AWS <access key>:<signature>". The signature is 27 Base64 characters plus one '=',
            // 28 in all, which encode 20 bytes: the size of an HMAC-SHA1 digest.
            assertTrue(((String) seen.get("auth")).matches("AWS tester:[A-Za-z0-9+/]{27}="));

            // Same directory as the first file, with the fixed name the server's handler refuses.
            File refused = new File(file.getParentFile(), "refused.txt");
            Files.write(refused.toPath(), "x".getBytes());
            assertEquals("failed", upload(refused));
        } finally {
            // Stop the server and clear the properties even on failure, so later tests don't reach
            // a stopped server.
            server.stop(0);
            System.clearProperty("mss.server");
            System.clearProperty("mss.access.key");
            System.clearProperty("mss.secret.key");
        }
    }

    private static String upload(File file) throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        MssHolder.uploader.upload(file, new UploadCallback() {
            @Override
            public void onSuccess() {
                result.complete("ok");
            }

            @Override
            public void onFailure() {
                result.complete("failed");
            }
        });
        // Up to 100 rounds of 50 ms (about 5 s), running the main looper so callbacks posted there
        // are delivered.
        for (int i = 0; i < 100 && !result.isDone(); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Waits at most 1 s more, then throws TimeoutException if neither callback came.
        return result.get(1, TimeUnit.SECONDS);
    }
}
