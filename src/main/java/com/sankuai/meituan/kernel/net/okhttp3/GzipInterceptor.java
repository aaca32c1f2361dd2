package com.sankuai.meituan.kernel.net.okhttp3;

import java.io.IOException;

import meituan.okhttp3.Interceptor;
import meituan.okhttp3.Request;
import meituan.okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Compresses the request body with gzip unless there is no body or a content encoding is already
 * set, as the retrofit2 GzipInterceptor does for retrofit calls.
 */
public final class GzipInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        okhttp3.Request raw = request.delegate;
        okhttp3.RequestBody body = raw.body();
        // A body that already has a Content-Encoding is left alone, so it is never encoded twice.
        if (body == null || raw.header("Content-Encoding") != null) {
            return chain.proceed(request);
        }
        okhttp3.RequestBody gzipped = new okhttp3.RequestBody() {
            @Override
            public okhttp3.MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                // -1 means the compressed size is unknown until written, so the body goes out
                // chunked.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzip = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzip);
                // Closing writes the gzip trailer; without it the receiver sees a truncated
                // stream.
                gzip.close();
            }
        };
        // Keeps the method and the other headers, changing only the body and Content-Encoding.
        return chain.proceed(new Request(raw.newBuilder().header("Content-Encoding", "gzip")
                .method(raw.method(), gzipped).build()));
    }
}
