package com.meituan.android.common.metricx;

import java.io.IOException;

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
     * Sends one report to the collector at path (such as "/crash"); true once the collector has
     * taken it. Without a collector, or when the send fails, the caller keeps the report.
     */
    public static boolean post(String path, String body, String contentType) {
        String base = collectorUrl();
        if (base == null) {
            return false;
        }
        Request request = new Request.Builder()
                .url(base + path)
                .post(RequestBody.create(body, MediaType.get(contentType)))
                .build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }
}
