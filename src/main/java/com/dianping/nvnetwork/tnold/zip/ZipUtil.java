/*
 * Holds shared zip constants, namely a UTF-8 charset, a compress-type-mismatch exception and
 * default statistics. It also builds a request head as a single JSON object of id, method, url and
 * headers, encoded in UTF-8.
 */
package com.dianping.nvnetwork.tnold.zip;

import androidx.compose.foundation.text.K0;

import com.sankuai.meituan.serviceloader.ServiceLoaderRegistry;

import java.nio.charset.Charset;

public abstract class ZipUtil {
    public static final K0 defaultStatistics;
    public static final Exception typeMismatchException;
    public static final Charset utf8Charset;

    static {
        // This runs once, when the class first loads, and registers with the service loader before
        // any constant is assigned.
        ServiceLoaderRegistry.register("ZipUtil");
        utf8Charset = Charset.forName("UTF-8");
        typeMismatchException = new Exception("compress type mismatch");
        new Exception("server notify compress exception");
        defaultStatistics = new K0(0, 0, 10);
    }

    /** A request's head as the shark tunnel carries it: one line of JSON (id, method, url, headers). */
    public static byte[] requestHead(com.dianping.nvnetwork.TunnelRequest request) {
        org.json.JSONObject head = new org.json.JSONObject();
        try {
            // A JSONException from put is ignored, so the head keeps whatever fields were added
            // before it; null headers become an empty object.
            head.put("id", request.requestId).put("method", request.method).put("url", request.url)
                    .put("headers", new org.json.JSONObject(request.headers != null ? request.headers : new java.util.HashMap()));
        } catch (org.json.JSONException ignored) {
        }
        return head.toString().getBytes(utf8Charset);
    }
}
