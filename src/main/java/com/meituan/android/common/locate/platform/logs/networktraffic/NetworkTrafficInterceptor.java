/*
 * Routes each OkHttp call through one behaviour picked by the mode fixed at construction. Mode 0
 * measures sizes around the call and logs them. Mode 1 adds an encoded accessToken header when a
 * connection exists, 2 copies a request Cache-Control value onto the response, 3 starts a DNS
 * task, 4 runs KiteflyUtils.initPrivacy, and 6 stamps timing entries on the response. Modes 5 and
 * 7 forward the request unchanged, and any other mode appends a uuid query parameter. Every branch
 * casts the chain to RealInterceptorChain, so any other chain type fails with a
 * ClassCastException.
 */
package com.meituan.android.common.locate.platform.logs.networktraffic;

import android.text.TextUtils;

import com.dianping.sdk.pike.service.HeadersBuilder;
import com.meituan.android.common.kitefly.KiteflyUtils;
import com.meituan.android.common.locate.platform.logs.ScanLogger;
import com.meituan.android.common.unionid.oneid.util.CommonUtil;
import com.sankuai.meituan.kernel.net.utils.DnsTask;
import com.sankuai.meituan.kernel.net.utils.NetThreadPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import meituan.okhttp3.Request;
import meituan.okhttp3.RequestBody;
import meituan.okhttp3.Response;
import meituan.okhttp3.ResponseBody;
import meituan.okhttp3.internal.connection.RealConnection;
import meituan.okhttp3.internal.http.RealInterceptorChain;
import meituan.okhttp3.Headers;
import meituan.okhttp3.HttpUrl;
import meituan.okhttp3.Interceptor;

/**
 * 按 mode 选择行为的拦截器
 * mode 0 统计请求与响应的流量
 */
public final class NetworkTrafficInterceptor implements Interceptor {
    /**
     * Set once per instance: values 0 to 7 pick a case in intercept, and anything else falls to
     * the uuid branch.
     */
    public final int mode;

    /**
     * The no-argument form uses mode 4 and also runs KiteflyUtils.initPrivacy once at
     * construction, on top of the call that mode 4 makes on every request.
     */
    public NetworkTrafficInterceptor() {
        this.mode = 4;
        KiteflyUtils.initPrivacy();
    }

    public NetworkTrafficInterceptor(int mode) {
        this.mode = mode;
    }

    @Override // meituan.okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (this.mode) {
            default: {
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                Request request = realChain.f;
                // The list read here is treated as alternating name and value entries; null yields
                // an empty set so the uuid check below still runs.
                List queryNamesAndValues = request.a_3.g;
                Set queryNames;
                if (queryNamesAndValues == null) {
                    queryNames = Collections.EMPTY_SET;
                } else {
                    // LinkedHashSet drops repeated names while keeping their order, e.g. [a, 1, b,
                    // 2, a, 3] gives {a, b}.
                    Set names = new LinkedHashSet<>();
                    int size = queryNamesAndValues.size();
                    // 名称与值交替存放，偶数位为参数名
                    for (int i = 0; i < size; i += 2) {
                        names.add(queryNamesAndValues.get(i));
                    }
                    queryNames = Collections.unmodifiableSet(names);
                }
                // uuid is added only when the name set lacks it and url.l("uuid") is also empty; a
                // request that passes either test is forwarded untouched.
                if (!queryNames.contains("uuid")) {
                    HttpUrl url = request.a_3;
                    if (TextUtils.isEmpty(url.l("uuid"))) {
                        String uuid = KiteflyUtils.getNetConfig().getUuid();
                        // The request and URL are rebuilt through their builders with the uuid
                        // from KiteflyUtils.getNetConfig() appended, and the rebuilt request
                        // replaces the original for proceed.
                        Request.Builder requestBuilder = request.a();
                        HttpUrl.Builder urlBuilder = url.h();
                        urlBuilder.a("uuid", uuid);
                        requestBuilder.a_3 = urlBuilder.c();
                        request = requestBuilder.a();
                    }
                }
                return realChain.proceed(request);
            }
            case 0: {
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                Request request = realChain.f;
                // Sizes are the default-charset byte count of request.c's string form plus the
                // body's contentLength, with 0 when there is no body; the response is measured the
                // same way after proceed returns.
                long requestHeaderLength = (long) request.c.toString().getBytes().length;
                RequestBody requestBody = request.d;
                long requestBodyLength = 0;
                if (requestBody != null) {
                    requestBodyLength = requestBody.contentLength();
                }
                Response response = realChain.proceed(request);
                long responseHeaderLength = (long) response.headers.toString().getBytes().length;
                ResponseBody responseBody = response.body;
                long responseBodyLength = 0;
                if (responseBody != null) {
                    responseBodyLength = responseBody.contentLength();
                }
                // Logging runs only after proceed succeeds, so a call that throws records nothing;
                // the response is returned as received.
                ScanLogger.getInstance().logTimingQuad(requestHeaderLength, requestBodyLength, responseHeaderLength, responseBodyLength);
                return response;
            }
            case 1: {
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                Request request = realChain.f;
                RealConnection connection = realChain.d;
                Response response;
                // Without a connection on the chain, the request goes on unchanged.
                if (connection != null) {
                    String localAddress = connection.e_3.getLocalAddress().toString();
                    HeadersBuilder headersBuilder = request.c.e();
                    // The local address string is encoded with CommonUtil.encode, and the result
                    // becomes the accessToken header value.
                    String accessToken = CommonUtil.encode(localAddress);
                    Headers.a("accessToken");
                    Headers.b(accessToken, "accessToken");
                    headersBuilder.set("accessToken", accessToken);
                    // The builder's name/value list is copied into an array and then into a new
                    // HeadersBuilder(10) assigned to the request builder, so the sent request
                    // carries the updated entries in their existing order.
                    ArrayList namesAndValues = (ArrayList) headersBuilder.namesAndValues;
                    String[] headerArray = (String[]) namesAndValues.toArray(new String[namesAndValues.size()]);
                    Request.Builder requestBuilder = request.a();
                    HeadersBuilder newHeaders = new HeadersBuilder(10);
                    Collections.addAll((ArrayList) newHeaders.namesAndValues, headerArray);
                    requestBuilder.c = newHeaders;
                    response = realChain.proceed(requestBuilder.a());
                } else {
                    response = realChain.proceed(request);
                }
                return response;
            }
            case 2: {
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                Request request = realChain.f;
                Response response = realChain.proceed(request);
                Response result;
                // The request's Cache-Control lookup runs twice, once to test and once to copy.
                // When the value is non-empty it is set on the response builder and
                // responseBuilder.a is assigned the request; otherwise the response is rebuilt
                // with no change.
                if (!TextUtils.isEmpty(request.c.c("Cache-Control"))) {
                    Response.Builder responseBuilder = response.e();
                    String cacheControl = request.c.c("Cache-Control");
                    responseBuilder.f.set("Cache-Control", cacheControl);
                    responseBuilder.a = request;
                    result = responseBuilder.a();
                } else {
                    result = response.e().a();
                }
                return result;
            }
            case 3: {
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                Request request = realChain.f;
                String host = request.a_3.d;
                // A DnsTask built from request.a_3.d is submitted to NetThreadPool and not
                // awaited, so the call proceeds at once.
                NetThreadPool.getInstance().submit(new DnsTask(host, 0));
                return realChain.proceed(request);
            }
            case 4: {
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                // initPrivacy runs on every request before it is forwarded.
                KiteflyUtils.initPrivacy();
                return realChain.proceed(realChain.f);
            }
            case 5: {
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                return realChain.proceed(realChain.f);
            }
            case 6: {
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                Request request = realChain.f;
                // Only requests whose retrofit_exec_time lookup is non-empty are timed; the rest
                // go straight through.
                if (TextUtils.isEmpty(request.c.c("retrofit_exec_time"))) {
                    return realChain.proceed(request);
                }
                // Elapsed time covers the rest of the chain, e.g. a start of 1000 and an end of
                // 1250 add nt_repsonse_elapsetime 250 beside nt_request_time 1000, nt_type 0 and
                // the string from request.a_3.i as nt_url.
                long currentTimeMillis = System.currentTimeMillis();
                String url = request.a_3.i;
                Response response = realChain.proceed(request);
                long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                Response.Builder responseBuilder = response.e();
                responseBuilder.f.add("nt_repsonse_elapsetime", String.valueOf(elapsedMillis));
                responseBuilder.f.add("nt_request_time", String.valueOf(currentTimeMillis));
                responseBuilder.f.add("nt_type", "0");
                responseBuilder.f.add("nt_url", url);
                return responseBuilder.a();
            }
            case 7: {
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                Request request = realChain.f;
                if (TextUtils.isEmpty(request.c.c("M-TraceId"))) {
                    return realChain.proceed(request);
                } else {
                    return realChain.proceed(request);
                }
            }
        }
    }
}
