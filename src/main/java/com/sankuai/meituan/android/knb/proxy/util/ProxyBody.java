package com.sankuai.meituan.android.knb.proxy.util;

/**
 * The body a proxied request carries on: its content type and text; a null text means no body.
 */
public class ProxyBody {
    /**
     * Both fields are final and set once in the constructor; a null body means there is none.
     */
    public final String contentType;
    public final String body;

    public ProxyBody(String contentType, String body) {
        this.contentType = contentType;
        this.body = body;
    }
}
