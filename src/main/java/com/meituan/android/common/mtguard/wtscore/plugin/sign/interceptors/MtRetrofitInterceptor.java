package com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors;

import android.content.Context;

import coil3.network.g;

import com.sankuai.meituan.retrofit2.Chain;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.NameValuePair;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyFactory;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * The candy signer on the kernel's retrofit2 chain, as OkCandyInterceptor on the okhttp one: a GET
 * is signed by its url, any other method over its body; the signer's headers replace earlier ones.
 * Without a signature (no app key) the request goes on unsigned.
 */
public class MtRetrofitInterceptor implements Interceptor {
    private final Context mContext;

    public MtRetrofitInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        String userAgent = request.header("User-Agent");
        // When the body is missing or carries no type, the request's Content-Type header is used
        // instead.
        String contentType = body == null || body.contentType() == null ? request.header("Content-Type") : body.contentType();
        Map<String, String> originalHeaders = new HashMap<>();
        // For repeated header names the last value wins in this map.
        for (NameValuePair header : request.headers()) {
            originalHeaders.put(header.name, header.value);
        }
        Request.Builder builder = request.newBuilder();
        byte[] bytes = null;
        if (body != null) {
            // The body is read for signing, so the request goes on with a copy of its bytes.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // writeTo consumes the body, so the builder gets a fresh body made from the same bytes
            // and type.
            body.writeTo(out);
            bytes = out.toByteArray();
            builder.body(RequestBodyFactory.create(body.contentType(), bytes));
        }
        HashMap<String, String> extraHeaders = new HashMap<>();
        URI uri = URI.create(request.url());
        // The method is compared case-insensitively. A GET passes no body bytes; any other method
        // passes them, possibly null when it has no body.
        URI signedUri = "GET".equalsIgnoreCase(request.method())
                ? g.a(uri, userAgent, contentType, extraHeaders, originalHeaders)
                : g.b(uri, true, bytes, userAgent, contentType, extraHeaders, request.method(), originalHeaders);
        if (signedUri == null) {
            // With a null URI the rebuilt request, carrying the copied body, goes on with its URL
            // and headers unchanged.
            return chain.proceed(builder.build());
        }
        // toASCIIString percent-encodes any non-ASCII characters in the URI.
        builder.url(signedUri.toASCIIString());
        // Only the entries left in extraHeaders after the call are applied.
        for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }
}
