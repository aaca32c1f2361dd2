package com.sankuai.meituan.retrofit2;

import androidx.media3.common.util.n;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

public final class GzipInterceptor implements Interceptor {
    private static final String CONTENT_ENCODING = "Content-Encoding";
    private static final String GZIP_ENCODING = "gzip";

    /**
     * Compresses the request body with gzip unless there is no body or a content encoding is already set.
     */
    public RawResponse intercept(Chain chain) throws IOException {
        n realChain = (n) chain;
        Request request = (Request) realChain.b;

        // A request with no body, or one that already names an encoding, passes through unchanged,
        // so a body is never compressed twice.
        if (request.body() == null || request.header(CONTENT_ENCODING) != null) {
            return realChain.a(request);
        }

        // The header and the body swap must go together, so the receiver knows to inflate the
        // body.
        Request.Builder newBuilder = request.newBuilder().header(CONTENT_ENCODING, GZIP_ENCODING);

        return realChain.a(newBuilder.body(new GzipRequestBody(request.body())).build());

    }
}
