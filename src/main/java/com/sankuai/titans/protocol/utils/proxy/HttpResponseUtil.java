package com.sankuai.titans.protocol.utils.proxy;

import android.text.TextUtils;

import com.sankuai.meituan.retrofit2.NameValuePair;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches a resource for a page itself and turns the answer into what the WebView takes.
 */
public class HttpResponseUtil {

    /**
     * Both timeouts are 15000 ms, that is 15 s, and one factory serves every call.
     */
    private static final UrlConnectionCallFactory CALL_FACTORY = UrlConnectionCallFactory.create(15000, 15000);

    public static RawResponse executeHttp(Map<String, String> headers, String url, String method, RequestBody body)
            throws IOException {
        // A null or empty method becomes GET.
        Request.Builder builder = new Request.Builder().url(url).method(TextUtils.isEmpty(method) ? "GET" : method).body(body);
        // Null headers means no headers are added.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        // Runs synchronously on the calling thread, so keep it off the UI thread. Throws
        // IOException when the network fails.
        return CALL_FACTORY.get(builder.build()).execute();
    }

    public static boolean isResponseSuccessful(RawResponse response) {
        // Only 2xx counts; a null response or a 3xx redirect is a failure.
        return response != null && response.code() >= 200 && response.code() < 300;
    }

    /**
     * The MIME type (the Content-Type without its parameters) and the headers of an answer.
     */
    public static WebResponseMimeAndHeader buildWebResponseMimeAndHeader(RawResponse response) {
        Map<String, String> headers = new LinkedHashMap<>();
        String contentType = null;
        // Each element of the raw header list is cast to NameValuePair.
        for (Object header : (List<?>) response.headers()) {
            NameValuePair pair = (NameValuePair) header;
            // A repeated header name keeps its last value, in the place where the name first
            // appeared.
            headers.put(pair.name, pair.value);
            // Matched without regard to case, since HTTP header names are case-insensitive; the
            // last match wins.
            if ("Content-Type".equalsIgnoreCase(pair.name)) {
                contentType = pair.value;
            }
        }
        // For example, "text/html; charset=utf-8" gives "text/html". With no Content-Type the MIME
        // type is empty, not null.
        String mime = contentType == null ? "" : contentType.split(";")[0].trim();
        return new WebResponseMimeAndHeader(mime, headers);
    }
}
