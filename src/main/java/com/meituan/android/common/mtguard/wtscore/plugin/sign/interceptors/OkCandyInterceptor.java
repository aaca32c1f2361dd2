/*
 * Performs the same URL rewrite for the older squareup-style chain. It collects the user agent,
 * content type and all request headers, then calls g.a for GET or g.b with the body bytes for
 * other methods, using request.b() as the URL. A returned URI replaces the request URL, and the
 * headers left in extraHeaders are added before the chain continues via chain.e. Errors from body
 * reading or URL conversion propagate to the caller.
 */
package com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors;

import android.content.Context;
import android.text.TextUtils;

import coil3.network.g;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import meituan.com.squareup.okhttp.A;
import meituan.com.squareup.okhttp.p;
import meituan.com.squareup.okhttp.q;
import meituan.com.squareup.okhttp.v;
import meituan.com.squareup.okhttp.w;
import meituan.com.squareup.okhttp.z;
import meituan.okio.f;

public class OkCandyInterceptor implements q {

    private Context mContext;

    public OkCandyInterceptor() {

    }

    public OkCandyInterceptor(Context context) {
        mContext = context;
    }

    /**
     * As in the okhttp3 variant, a repeated header name keeps only its last value in the map.
     */
    private void initOriginalHeaders(Map<String, String> map, w request) {
        int count = request.c.i();
        for (int i = 0; i < count; i++) {
            androidx.compose.ui.text.font.q headers = request.c;
            map.put(headers.g(i), headers.j(i));
        }
    }

    @Override
    public A intercept(p chain) throws IOException {
        w request = chain.request();
        String contentType;
        HashMap<String, String> extraHeaders = new HashMap<>();
        HashMap<String, String> originalHeaders = new HashMap<>();
        String userAgent = request.c.e("User-Agent");
        z body = request.d;
        // The body's content type is preferred, and an empty result falls back to the Content-Type
        // header.
        if (body == null || body.contentType() == null) {
            contentType = "";
        } else {
            contentType = body.contentType().a;
        }
        if (TextUtils.isEmpty(contentType)) {
            contentType = request.c.e("Content-Type");
        }
        initOriginalHeaders(originalHeaders, request);
        URI signedUri;
        // The body is consumed by writeTo, so it is rebuilt from the same bytes with its original
        // content type.
        if (request.b.equalsIgnoreCase("post")) {
            f buffer = new f();
            body.writeTo(buffer);
            byte[] bytes = buffer.readByteArray();
            signedUri = g.b(request.b(), true, bytes, userAgent, contentType, extraHeaders, null, originalHeaders);
            // The body was consumed for signing, so it is set again from the read bytes
            v postBuilder = request.a();
            postBuilder.d("POST", z.create(body.contentType(), bytes));
            request = postBuilder.b();
        } else if (request.b.equalsIgnoreCase("get")) {
            signedUri = g.a(request.b(), userAgent, contentType, extraHeaders, originalHeaders);
        } else {
            byte[] bytes = null;
            // Only bodies with a length above zero are read; others pass null bytes to g.b along
            // with the method name.
            if (!(body == null || body.contentLength() <= 0)) {
                f buffer = new f();
                body.writeTo(buffer);
                bytes = buffer.readByteArray();
            }
            signedUri = g.b(request.b(), true, bytes, userAgent, contentType, extraHeaders, request.b, originalHeaders);
        }
        if (signedUri == null) {
            return chain.e(request);
        }
        v builder = request.a();
        // A URI that cannot become a URL throws from toURL, ending intercept with an exception.
        builder.g(URI.create(signedUri.toASCIIString()).toURL());
        for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
            builder.e(entry.getKey());
            builder.a(entry.getKey(), entry.getValue());
        }
        return chain.e(builder.b());
    }
}
