package com.sankuai.meituan.android.knb.proxy.util;

import android.webkit.WebResourceRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads what a proxied page request needs from the WebView's request.
 */
public class WebResourceRequestUtil {

    /**
     * For a CORS preflight (OPTIONS) the headers of a 204 answer allowing the asked origin,
     * method and headers; null for any other method, which is then sent on.
     */
    public static Map<String, String> buildOptionResponseHeader(WebResourceRequest request) {
        // Case is ignored, so "options" also counts as a preflight.
        if (!"OPTIONS".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        // Header names arrive in any case, so keys are lowered before the fixed lowercase lookups
        // below.
        Map<String, String> asked = caseless(request.getRequestHeaders());
        Map<String, String> headers = new HashMap<>();
        String origin = asked.get("origin");
        // With no Origin, this falls back to "*". Echoing the asked origin is what lets
        // Allow-Credentials work, because CORS rejects "*" together with credentials.
        headers.put("Access-Control-Allow-Origin", origin == null ? "*" : origin);
        headers.put("Access-Control-Allow-Credentials", "true");
        String method = asked.get("access-control-request-method");
        // Echoes the asked method; if none was asked, the three common ones are offered.
        headers.put("Access-Control-Allow-Methods", method == null ? "GET, POST, OPTIONS" : method);
        String askedHeaders = asked.get("access-control-request-headers");
        // Allow-Headers is left out when no headers were asked for.
        if (askedHeaders != null) {
            headers.put("Access-Control-Allow-Headers", askedHeaders);
        }
        return headers;
    }

    /**
     * The request's headers to send on and its content type; the WebView does not hand over a
     * request's body, so body stays null.
     */
    public static WebResourceRequestAnalysisHeaderData analysisHeader(WebResourceRequest request) {
        WebResourceRequestAnalysisHeaderData data = new WebResourceRequestAnalysisHeaderData();
        // Copied, so edits to requestHeaders never reach the WebView's map; a null map becomes an
        // empty one.
        data.requestHeaders = request.getRequestHeaders() == null
                ? new HashMap<String, String>() : new HashMap<>(request.getRequestHeaders());
        // Null when there is no Content-Type header; the header itself stays in requestHeaders.
        data.contentType = caseless(data.requestHeaders).get("content-type");
        return data;
    }

    private static Map<String, String> caseless(Map<String, String> headers) {
        Map<String, String> lower = new HashMap<>();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                lower.put(entry.getKey().toLowerCase(java.util.Locale.ROOT), entry.getValue());
            }
        }
        return lower;
    }
}
