package com.meituan.android.common.locate.wifi;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/** Byte counts of an HTTP exchange: the request's headers before it is sent, the response's headers and body. */
public final class TrafficUtils {

    public static int getRequestSize(HttpURLConnection conn) {
        int size = conn.getRequestMethod().length() + conn.getURL().toString().length();
        return size + headerSize(conn.getRequestProperties());
    }

    public static int getResponseSize(HttpURLConnection conn) {
        // getContentLength is -1 when unknown; the max keeps that from lowering the count.
        return headerSize(conn.getHeaderFields()) + Math.max(0, conn.getContentLength());
    }

    private static int headerSize(Map<String, List<String>> headers) {
        int size = 0;
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            for (String value : header.getValue()) {
                // Each value counts as "key: value\r\n", the key plus 2 and the value plus 2; a
                // null key (the status line) counts only the value. Host: a.b gives 4+2+3+2 = 11.
                size += (header.getKey() == null ? 0 : header.getKey().length() + 2) + value.length() + 2;
            }
        }
        return size;
    }
}
