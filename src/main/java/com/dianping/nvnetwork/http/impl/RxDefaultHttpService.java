package com.dianping.nvnetwork.http.impl;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.ResponseData;
import com.dianping.nvnetwork.http.HttpExecutor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The plain HTTP path: sends the request over HttpURLConnection when subscribed and emits one
 * response, marked as coming from HTTP. A request that can't reach the server gives an error
 * response (status -1) rather than an error event, so callers can fall back.
 */
public final class RxDefaultHttpService implements HttpExecutor {
    /** Where callers subscribe the HTTP work. */
    public static final Scheduler scheduler = Schedulers.from(Executors.newCachedThreadPool());

    @Override
    public Observable<Response> exec(Request request) {
        // fromCallable defers the blocking call until subscription; it runs on the subscribing
        // thread unless a scheduler is applied.
        return Observable.fromCallable(() -> execSync(request));
    }

    public Response execSync(Request request) {
        ResponseData data = new ResponseData();
        data.type = Response.SOURCE_HTTP;
        data.flags = Response.TUNNEL_HTTP;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.url()).openConnection();
            // A timeout of zero or less keeps the connection's own defaults.
            if (request.timeout() > 0) {
                conn.setConnectTimeout(request.timeout());
                conn.setReadTimeout(request.timeout());
            }
            conn.setRequestMethod(request.method());
            for (Map.Entry<String, String> header : request.headers().entrySet()) {
                // A later header of the same name replaces the earlier one.
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            // input() is called twice here, so it must hand back the same stream both times.
            if (request.input() != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    copy(request.input(), out);
                }
            }
            // Sends the request if it hasn't gone yet and reads the status line.
            data.statusCode = conn.getResponseCode();
            // From 400 up the body is in the error stream; getInputStream would throw there
            // instead.
            InputStream in = data.statusCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getErrorStream can be null when there is no body; the body is then empty.
            if (in != null) {
                try (InputStream stream = in) {
                    copy(stream, body);
                }
            }
            data.body = body.toByteArray();
            HashMap<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
                // The status line comes under a null key and is left out.
                if (field.getKey() != null) {
                    // Repeated values are joined with ";,": the values [a, b] give "a;,b".
                    headers.put(field.getKey(), String.join(";,", field.getValue()));
                }
            }
            data.headers = headers;
            // Only 2xx counts as cacheable: 204 is, while 304 and 301 are not and get an error
            // text.
            data.cacheValid = data.statusCode / 100 == 2;
            if (!data.cacheValid) {
                data.error = "http status " + data.statusCode;
            }
        } catch (IOException e) {
            // A connection or I/O failure becomes status -1 with the exception as the error, never
            // an error event.
            data.statusCode = -1;
            data.error = e;
        } finally {
            if (conn != null) {
                // Runs after success and failure alike; the body was already read into memory.
                conn.disconnect();
            }
        }
        return new Response(data);
    }

    /**
     * Copies until the end of the stream; neither stream is closed here.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
