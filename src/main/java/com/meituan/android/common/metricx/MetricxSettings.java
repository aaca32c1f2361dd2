package com.meituan.android.common.metricx;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Where the monitoring SDKs send what they collect. The app installs its provider at start-up
 * (kind 1); the collector's address is the system property "metricx.collector" (for example
 * http://127.0.0.1:8080), and without it reports stay queued on the device.
 */
public final class MetricxSettings {

    public static final String COLLECTOR_PROPERTY = "metricx.collector";

    /** The slot the app's provider is installed in. */
    public static final MetricxSettings current = new MetricxSettings(0);

    public final int kind;
    /**
     * volatile, so a provider installed on one thread is seen by others without a lock.
     */
    public volatile MetricxSettings provider;

    public MetricxSettings(int kind) {
        this.kind = kind;
    }

    /** The collector's base address, without a trailing slash, or null when none is set. */
    public static String collectorUrl() {
        String url = System.getProperty(COLLECTOR_PROPERTY);
        if (url == null || url.isEmpty()) {
            return null;
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Sends one report to the collector at path (such as "/crash", a query may follow): the
     * collector's answer once it has taken the report, or null, and the caller keeps the report,
     * when there is no collector or the send fails.
     */
    public static byte[] post(String path, byte[] body, String contentType) {
        String base = collectorUrl();
        if (base == null) {
            return null;
        }
        // The URL and media type are parsed here, before the try, so an error in either is not
        // turned into null.
        Request request = new Request.Builder()
                .url(base + path)
                .post(RequestBody.create(body, MediaType.get(contentType)))
                .build();
        // try-with-resources closes the response and frees the connection whatever the status.
        try (Response response = client.newCall(request).execute()) {
            // A non-2xx status counts as a failed send, so the caller keeps the report.
            return response.isSuccessful() ? response.body().bytes() : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] postJson(String path, String json) {
        return post(path, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }
}
