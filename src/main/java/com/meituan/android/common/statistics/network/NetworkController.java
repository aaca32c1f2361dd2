package com.meituan.android.common.statistics.network;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * Sends analytics records to a report address by POST, gzipped when asked, and keeps the
 * server's answer.
 */
public final class NetworkController {
    private NetworkController() {
    }

    /** The report server's answer: its status code and body text. */
    public static final class RealResponse {
        public final int code;
        public final String content;

        public RealResponse(int code, String content) {
            this.code = code;
            this.content = content;
        }

        @Override
        public String toString() {
            return content;
        }
    }

    /**
     * Posts the records; the count of them and the tag are not sent. Null when nothing came back.
     */
    public static RealResponse report(String url, String content, int count, String tag, boolean gzip) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            // The body is always UTF-8, the same charset the answer is read back with below.
            byte[] body = content.getBytes(StandardCharsets.UTF_8);
            if (gzip) {
                conn.setRequestProperty("Content-Encoding", "gzip");
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                // The gzip stream must be closed before toByteArray, or its trailer is missing and
                // the server gets a cut-off stream.
                try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                    out.write(body);
                }
                body = zipped.toByteArray();
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            // Status 400 and above carry their body on the error stream; getInputStream would
            // throw for them.
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // The error stream can be null when the server sent no body; the answer is then empty
            // text.
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) > 0; ) answer.write(buffer, 0, n);
                }
            }
            return new RealResponse(code, answer.toString("UTF-8"));
        } catch (Exception e) {
            Log.w("NetworkController", "report failed: " + e);
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
