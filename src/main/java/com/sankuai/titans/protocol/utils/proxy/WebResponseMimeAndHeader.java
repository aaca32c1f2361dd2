package com.sankuai.titans.protocol.utils.proxy;

import java.util.Map;

/**
 * The MIME type and the headers a response fetched for a page is handed to the WebView with.
 */
public class WebResponseMimeAndHeader {
    private final String mime;
    private final Map<String, String> headersMap;

    public WebResponseMimeAndHeader(String mime, Map<String, String> headersMap) {
        this.mime = mime;
        // The map is kept as given, not copied, so later changes to it show through getHeadersMap.
        this.headersMap = headersMap;
    }

    /**
     * Empty, not null, when HttpResponseUtil found no Content-Type.
     */
    public String getMime() {
        return mime;
    }

    public Map<String, String> getHeadersMap() {
        return headersMap;
    }
}
