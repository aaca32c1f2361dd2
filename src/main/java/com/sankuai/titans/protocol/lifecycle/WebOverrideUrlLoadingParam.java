/*
 * Carries the extra request headers, extra user-agent entries and target URL for an overridden URL
 * load, plus helpers for the Referer header entry. The header map and UA set are stored as given,
 * so every edit here also changes the caller's collections.
 */
package com.sankuai.titans.protocol.lifecycle;

import java.util.Map;
import java.util.Set;

public class WebOverrideUrlLoadingParam {
    private static final String REFERER_KEY = "Referer";

    private final Map<String, String> additionalHeaders;
    private String url;
    private final Set<String> additionalUA;

    public WebOverrideUrlLoadingParam(Map<String, String> additionalHeaders, Set<String> additionalUA) {
        this.additionalHeaders = additionalHeaders;
        this.additionalUA = additionalUA;
    }

    public Map<String, String> getAdditionalHeaders() {
        return additionalHeaders;
    }

    public Set<String> getAdditionalUA() {
        return additionalUA;
    }

    /**
     * Requires a non-null header map, since only removeReferer checks for null.
     */
    public String getReferer() {
        return additionalHeaders.get(REFERER_KEY);
    }

    public String getUrl() {
        return url;
    }

    public void removeReferer() {
        if (additionalHeaders != null) {
            additionalHeaders.remove(REFERER_KEY);
        }
    }

    /**
     * Overwrites any existing Referer entry, so there is at most one such entry in the map.
     */
    public void setReferer(String referer) {
        additionalHeaders.put(REFERER_KEY, referer);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
