/*
 * Creates OkHttpCall objects over one shared OkHttpClient and converts between this library's
 * request and response types and OkHttp's. toOkHttpRequest flattens headers into a name/value
 * array and wraps the body in OkHttpRequestBody. toRetrofitResponse copies status and headers and
 * wraps the body stream in OkHttpResponseBody, and OkHttpCall calls both around each execution.
 */
package com.sankuai.meituan.retrofit2.callfactory.okhttp3;

import com.sankuai.meituan.retrofit2.NameValuePair;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.CallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RequestTag;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import meituan.okhttp3.Headers;
import meituan.okhttp3.MediaType;
import meituan.okhttp3.OkHttpClient;
import meituan.okhttp3.RequestBody;
import meituan.okhttp3.Response;
import meituan.okhttp3.ResponseBody;
import meituan.okio.Buffer;
import meituan.okio.BufferedSource;
import com.dianping.sdk.pike.service.HeadersBuilder;

public final class OkHttpCallFactory implements CallFactory, RequestTag {
    public OkHttpClient client;

    public static OkHttpCallFactory create(OkHttpClient okHttpClient) {
        OkHttpCallFactory okHttpCallFactory = new OkHttpCallFactory();
        // A null client is rejected here, so every call made by get has a client.
        if (okHttpClient != null) {
            okHttpCallFactory.client = okHttpClient;
            return okHttpCallFactory;
        }
        throw new NullPointerException("client == null");
    }

    @Override
    public final RawCall get(Request request) {
        return new OkHttpCall(this.client, request);
    }

    public static meituan.okhttp3.Request toOkHttpRequest(Request request) {
        if (request == null) {
            return null;
        }
        // Holds alternating names and values; 20 is only an initial capacity. Names stay as given
        // and values are trimmed, so (Accept, " json ") becomes Accept, json.
        List arrayList = new ArrayList(20);
        if (request.headers() != null && request.headers().size() > 0) {
            for (NameValuePair nameValuePair : request.headers()) {
                String name = nameValuePair.name;
                String value = nameValuePair.value;
                Headers.a(name);
                Headers.b(value, name);
                arrayList.add(name);
                arrayList.add(value.trim());
            }
        }
        RequestBody requestBody = null;
        // No body gives a null RequestBody, and a body without content type gives a null media
        // type. The wrapper keeps the whole Request and reads its body only when asked.
        if (request.body() != null) {
            String contentType = request.body().contentType();
            requestBody = new OkHttpRequestBody(contentType != null ? MediaType.b(contentType) : null, request);
        }
        meituan.okhttp3.Request.Builder requestBuilder = new meituan.okhttp3.Request.Builder();
        requestBuilder.d(request.url());
        // The flattened array is copied into a HeadersBuilder list and set straight on the
        // builder's c field, replacing any headers it held.
        String[] namesAndValues = (String[]) arrayList.toArray(new String[arrayList.size()]);
        HeadersBuilder headersBuilder = new HeadersBuilder(10);
        Collections.addAll((ArrayList) headersBuilder.namesAndValues, namesAndValues);
        requestBuilder.c = headersBuilder;
        requestBuilder.method(request.method(), requestBody);
        return requestBuilder.a();
    }

    public static com.bumptech.glide.load.engine.cache.c toRetrofitResponse(String url, Response response) {
        // A null Response maps to null rather than to an error.
        if (response == null) {
            return null;
        }
        ResponseBody okResponseBody = response.body;
        BufferedSource source;
        try {
            // A null body also ends in the catch, since any Throwable is caught there.
            source = okResponseBody.source();
        } catch (Throwable th) {
            // Fall back to an empty source when the body cannot be read
            source = new Buffer();
        }
        InputStream stream = source.inputStream();
        OkHttpResponseBody responseBody = new OkHttpResponseBody(okResponseBody, stream);
        Headers headers = response.headers;
        List arrayList;
        // Headers keep their order as pairs built from d(i) and g(i); null headers give an
        // immutable empty list.
        if (headers != null) {
            int size = headers.size();
            arrayList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                arrayList.add(new NameValuePair(headers.d(i), headers.g(i)));
            }
        } else {
            arrayList = Collections.emptyList();
        }
        return new com.bumptech.glide.load.engine.cache.c(url, response.code, response.message, arrayList, responseBody);
    }
}
