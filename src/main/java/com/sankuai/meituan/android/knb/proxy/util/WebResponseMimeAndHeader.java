package com.sankuai.meituan.android.knb.proxy.util;

import java.util.Map;

/**
 * The MIME type and the headers a proxied response is handed to the WebView with: the container's
 * own, under the name the debug proxy uses.
 */
public class WebResponseMimeAndHeader extends com.sankuai.titans.protocol.utils.proxy.WebResponseMimeAndHeader {
    /**
     * Adds nothing: mime and headers go straight to the container's class.
     */
    public WebResponseMimeAndHeader(String mime, Map<String, String> headersMap) {
        super(mime, headersMap);
    }
}
