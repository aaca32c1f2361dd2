/*
 * Holds the extra headers, extra user-agent entries and URL for a plain URL load. The passed map
 * and set are kept as given, so Referer edits reach the caller's map.
 */
package com.sankuai.titans.protocol.lifecycle;

import java.util.Map;
import java.util.Set;

public final class WebUrlLoadParam {
    private final Map<String, String> additionalHeaders;
    private final Set<String> additionalUA;
    private String url;

    public WebUrlLoadParam(final Map<String, String> extraHeaders, final Set<String> extraUA) {
        additionalHeaders = extraHeaders;
        additionalUA = extraUA;
    }

    public Map<String, String> getAdditionalHeaders() {
        return additionalHeaders;
    }

    public Set<String> getAdditionalUA() {
        return additionalUA;
    }

    /**
     * Uses the same literal key as the other load-param class, so both agree on the header name.
     */
    public String getReferer() {
        return additionalHeaders.get("Referer");
    }

    public String getUrl() {
        return url;
    }

    public void setReferer(final String referer) {
        additionalHeaders.put("Referer", referer);
    }

    public void setUrl(final String url) {
        this.url = url;
    }
}
