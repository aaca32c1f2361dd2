/*
 * Holds one header name and value; Response.getHeaderList builds these.
 */
package com.dianping.nvnetwork;

/**
 * An HTTP response header.
 */
public final class Header {
    public final String key;
    public final String value;

    public Header(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
