/*
 * Applies the same URL rewrite to the okhttp3-style chain, synchronously and with no response
 * handling. It gathers the user agent, content type and every request header, and passes them with
 * the URL to g.a for GET or to g.b with the body bytes for other methods. If a URI comes back, the
 * request is rebuilt on that URL and any headers left in extraHeaders are added. Errors while
 * reading the body or building the URL propagate out of intercept.
 */
package com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors;

import android.content.Context;
import android.text.TextUtils;

import coil3.network.g;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import meituan.okhttp3.Request;
import meituan.okhttp3.RequestBody;
import meituan.okhttp3.Response;
import meituan.okhttp3.internal.http.RealInterceptorChain;
import meituan.okhttp3.Headers;
import meituan.okhttp3.HttpUrl;
import meituan.okhttp3.Interceptor;
import meituan.okhttp3.MediaType;

public class Ok3CandyInterceptor implements Interceptor {

    private Context mContext;

    public Ok3CandyInterceptor() {

    }

    public Ok3CandyInterceptor(Context context) {
        mContext = context;
    }

    /**
     * A header name that appears more than once keeps only its last value, because each put
     * overwrites the earlier entry.
     */
    private void initOriginalHeaders(Map<String, String> map, Request request) {
        int count = request.c.size();
        for (int i = 0; i < count; i++) {
            Headers headers = request.c;
            map.put(headers.d(i), headers.g(i));
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.f;
        HashMap<String, String> extraHeaders = new HashMap<>();
        HashMap<String, String> originalHeaders = new HashMap<>();
        String userAgent = request.c.c("User-Agent");
        RequestBody body = request.d;
        MediaType mediaType;
        // The body's media type wins over the Content-Type header; with no body or no media type,
        // the header value is used instead.
        String bodyContentType = (body == null || (mediaType = body.contentType()) == null) ? "" : mediaType.a;
        String contentType = TextUtils.isEmpty(bodyContentType) ? request.c.c("Content-Type") : bodyContentType;
        initOriginalHeaders(originalHeaders, request);
        String method = request.b;
        HttpUrl requestUrl = request.a_3;
        URI signedUri;
        // Unlike the RxJava variant there is no catch here, so an IOException from writeTo reaches
        // the caller.
        if (method.equalsIgnoreCase("post")) {
            meituan.okio.Buffer buffer = new meituan.okio.Buffer();
            body.writeTo(buffer);
            byte[] bytes = buffer.readByteArray();
            signedUri = g.b(requestUrl.o(), true, bytes, userAgent, contentType, extraHeaders, null, originalHeaders);
            // The body was consumed for signing, so it is set again from the read bytes
            Request.Builder postBuilder = request.a();
            // The new body keeps the original content type and holds the same bytes that were
            // read.
            postBuilder.b("POST", RequestBody.create(body.contentType(), bytes));
            request = postBuilder.a();
        } else if (method.equalsIgnoreCase("get")) {
            signedUri = g.a(requestUrl.o(), userAgent, contentType, extraHeaders, originalHeaders);
        } else {
            byte[] bytes = null;
            // A body whose length is zero or below is not read, and g.b receives null bytes.
            if (!(body == null || body.contentLength() <= 0)) {
                meituan.okio.Buffer buffer = new meituan.okio.Buffer();
                body.writeTo(buffer);
                bytes = buffer.readByteArray();
            }
            signedUri = g.b(requestUrl.o(), true, bytes, userAgent, contentType, extraHeaders, request.b, originalHeaders);
        }
        if (signedUri == null) {
            return realChain.proceed(request);
        }
        Request.Builder builder = request.a();
        // A malformed URL throws out of intercept here instead of falling back to the original
        // request.
        URL url = URI.create(signedUri.toASCIIString()).toURL();
        if (url == null) {
            throw new NullPointerException("url == null");
        }
        String urlString = url.toString();
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.g(null, urlString);
        // The signed string is parsed again into an HttpUrl and stored on the builder.
        builder.a_3 = urlBuilder.c();
        for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
            // Each extra header name is first passed to builder.c, and the pair is then added to
            // the header list.
            builder.c(entry.getKey());
            builder.c.add(entry.getKey(), entry.getValue());
        }
        return realChain.proceed(builder.a());
    }
}
