package com.sankuai.meituan.retrofit2.callfactory.urlconnection;

import com.sankuai.meituan.retrofit2.NameValuePair;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs one request over HttpURLConnection; the request's own timeout, when set, wins over the
 * factory's connect and read timeouts.
 */
public final class UrlConnectionCall implements RawCall {
    public final UrlConnectionCallFactory factory;
    public final Request request;
    public final int connectTimeout;
    public final int readTimeout;
    /**
     * Volatile so that cancel on another thread sees the live connection and can disconnect it.
     */
    public volatile HttpURLConnection connection;
    public volatile boolean canceled;
    public boolean executed;

    public UrlConnectionCall(UrlConnectionCallFactory factory, Request request, int connectTimeout, int readTimeout) {
        this.factory = factory;
        this.request = request;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    @Override
    public RawResponse execute() {
        try {
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("Already executed.");
                }
                executed = true;
            }
            if (canceled) {
                throw new IOException("Already canceled");
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url()).openConnection();
            // Published before connecting, so from here on a cancel disconnects the connection in
            // use.
            connection = conn;
            int timeout = request.timeout();
            // A request timeout above zero replaces both factory values: 5000 gives 5000 ms to
            // connect and 5000 ms to read.
            conn.setConnectTimeout(timeout > 0 ? timeout : connectTimeout);
            conn.setReadTimeout(timeout > 0 ? timeout : readTimeout);
            conn.setRequestMethod(request.method());
            for (NameValuePair header : request.headers()) {
                conn.addRequestProperty(header.name, header.value);
            }
            if (request.body() != null) {
                // setDoOutput must come before getOutputStream. setRequestProperty replaces any
                // Content-Type already added from the request headers.
                conn.setDoOutput(true);
                if (request.body().contentType() != null) {
                    conn.setRequestProperty("Content-Type", request.body().contentType());
                }
                // The output stream is closed once the body is written, before the response code
                // is asked for.
                try (OutputStream out = conn.getOutputStream()) {
                    request.body().writeTo(out);
                }
            }
            int code = conn.getResponseCode();
            // Status 400 and above is read from the error stream, which can be null; an empty
            // stream then stands in below.
            InputStream stream = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            List<NameValuePair> headers = new ArrayList<>();
            for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key, so that entry is
                // skipped.
                if (field.getKey() != null) {
                    for (String value : field.getValue()) {
                        headers.add(new NameValuePair(field.getKey(), value));
                    }
                }
            }
            // getContentLength gives -1 when the length is unknown.
            UrlConnectionResponseBody body = new UrlConnectionResponseBody(conn.getContentType(), conn.getContentLength(),
                    stream != null ? stream : InputStream.nullInputStream(), conn);
            return new com.bumptech.glide.load.engine.cache.c(request.url(), code, conn.getResponseMessage(), headers, body);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void cancel() {
        // The flag is set before disconnecting, so execute's own check also sees the cancel.
        canceled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    // Rethrows a checked exception without declaring it, as the okhttp call does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
