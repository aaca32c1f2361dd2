/*
 * Rewrites each outgoing request in the RxJava-based chain onto a URI returned by g.a or g.b.
 * Those calls receive the request URI, user agent, content type and original headers, plus the
 * body bytes for every method except GET. Any headers they leave in extraHeaders are added to the
 * rewritten request. When IOUtils reports the named confirm class ready and a context and version
 * are available, two more headers are sent and the response is checked for a flag that makes
 * IOUtils.openYoda receive the JSON body. Wherever a URI or URL is missing, the request goes on
 * unchanged.
 */
package com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors;

import android.content.Context;
import android.text.TextUtils;

import coil3.network.g;

import com.dianping.nvnetwork.InterceptorChain;
import com.dianping.nvnetwork.RealChainStep;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.common.mtguard.MTGuardRuntime;
import com.sankuai.meituan.retrofit2.HttpUrl;

import java.io.ByteArrayInputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import meituan.okio.f;

import rx.Observable;
import rx.functions.Func1;

public class NVCandyInterceptor implements RxInterceptor {

    /**
     * Context passed to IOUtils.openYoda; when the no-argument constructor was used, it is filled
     * lazily from MTGuardRuntime.contextWrapper on the first request that reaches that step.
     */
    private Context mContext;

    public NVCandyInterceptor() {

    }

    public NVCandyInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Observable<Response> intercept(InterceptorChain chain) {
        // The cast assumes the chain is always a RealChainStep, since the request is read
        // straight from its field.
        RealChainStep realChain = (RealChainStep) chain;
        Request request = realChain.request;
        // Passed to g.a or g.b and read back after the URL rewrite, so any entries placed in it
        // there become request headers.
        HashMap<String, String> extraHeaders = new HashMap<>();
        HashMap<String, String> originalHeaders = request.headers();
        String userAgent = null;
        String contentType = null;
        // Without a header map both values stay null and are passed on as null.
        if (originalHeaders != null) {
            userAgent = request.headers().get("User-Agent");
            contentType = request.headers().get("Content-Type");
        }
        URI uri = HttpUrl.parse(request.url()).uri();
        URI signedUri = null;
        // Methods are compared ignoring case, so "POST" and "post" take this branch; POST passes
        // null as the method argument, while other non-GET methods pass their own name.
        if (request.method().equalsIgnoreCase("post")) {
            f buffer = null;
            try {
                buffer = new f();
                // The body stream is consumed for signing, so the request gets a fresh copy of it
                buffer.n(request.input());
                // Any exception in this block is swallowed and leaves signedUri null, so the
                // request proceeds without a rewrite.
                byte[] body = buffer.readByteArray();
                signedUri = g.b(uri, true, body, userAgent, contentType, extraHeaders, null, originalHeaders);
                request = request.newBuilder().input(new ByteArrayInputStream(body)).build();
            } catch (Exception e) {
            } finally {
                if (buffer != null) {
                    buffer.getClass();
                }
            }
        } else if (request.method().equalsIgnoreCase("get")) {
            signedUri = g.a(uri, userAgent, contentType, extraHeaders, originalHeaders);
        } else {
            // For other methods the body is read only when Content-Length parses to a number above
            // zero; for example a DELETE with "0", an empty value or "abc" leaves body null.
            String contentLength = request.headers().get("Content-Length");
            byte[] body = null;
            if (!TextUtils.isEmpty(contentLength)) {
                try {
                    if (Long.parseLong(contentLength) > 0) {
                        f buffer = null;
                        try {
                            buffer = new f();
                            buffer.n(request.input());
                            body = buffer.readByteArray();
                            request = request.newBuilder().input(new ByteArrayInputStream(body)).build();
                        } catch (Exception e) {
                        } finally {
                            if (buffer != null) {
                                buffer.getClass();
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                }
            }
            signedUri = g.b(uri, true, body, userAgent, contentType, extraHeaders, request.method(), originalHeaders);
        }
        if (signedUri == null) {
            return realChain.proceed(request);
        }
        Request.Builder builder = null;
        try {
            // Going through toASCIIString and toURL yields a percent-encoded URL string; a
            // MalformedURLException leaves builder null and the unrewritten request is sent.
            builder = request.newBuilder().url(URI.create(signedUri.toASCIIString()).toURL().toString());
        } catch (MalformedURLException e) {
        }
        if (builder == null) {
            return realChain.proceed(request);
        }
        for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
            builder.addHeaders(entry.getKey(), entry.getValue());
        }

        // Without the ready class the rewritten request is sent with no extra headers of its own
        // and its response is not mapped.
        if (!IOUtils.getYodaReady("com.meituan.android.yoda.YodaConfirm")) {
            return realChain.proceed(builder.build());
        } else {
            if (mContext == null) {
                mContext = MTGuardRuntime.contextWrapper;
            }

            if (mContext == null) {
                return realChain.proceed(builder.build());
            }
        }

        // An empty version also skips the two headers and the response mapping.
        String yodaVersion = IOUtils.getYodaVersion("com.meituan.android.yoda.YodaConfirm");
        if (TextUtils.isEmpty(yodaVersion)) {
            return realChain.proceed(builder.build());
        } else {
            builder.addHeaders("yodaReady", "native");
            builder.addHeaders("yodaVersion", yodaVersion);
        }

        // The response is always returned unchanged; the body is only handed on when
        // sec-yoda-check is exactly "true" and Content-Type contains application/json, so "true"
        // with "application/json; charset=utf-8" qualifies but "TRUE" does not.
        return realChain.proceed(builder.build()).map(new Func1<Response, Response>() {
            @Override
            public Response call(Response response) {
                if (response != null && response.headers() != null && response.headers().containsKey("sec-yoda-check")) {
                    String secYodaCheck = response.headers().get("sec-yoda-check");
                    if (!TextUtils.isEmpty(secYodaCheck) && secYodaCheck.equals("true") && response.headers().containsKey("Content-Type")) {
                        String contentType = response.headers().get("Content-Type");
                        if (!TextUtils.isEmpty(contentType) && contentType.contains("application/json")) {
                            byte[] result = response.result();
                            if (result != null && result.length > 0) {
                                // new String uses the platform default charset to decode the body
                                // bytes.
                                IOUtils.openYoda(mContext, new String(result), "com.meituan.android.yoda.YodaConfirm", "com.meituan.android.yoda.YodaResponseListener");
                            }
                        }
                    }
                }
                return response;
            }
        });
    }
}
