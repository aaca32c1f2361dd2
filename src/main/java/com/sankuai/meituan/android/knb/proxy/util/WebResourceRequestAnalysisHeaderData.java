package com.sankuai.meituan.android.knb.proxy.util;

import java.util.Map;

/**
 * A page request's headers, split into those sent on and the body's content type and text.
 */
public class WebResourceRequestAnalysisHeaderData {
    public Map<String, String> requestHeaders;
    public String contentType;
    /**
     * Stays null after analysisHeader, which fills only the two fields above.
     */
    public String body;
}
