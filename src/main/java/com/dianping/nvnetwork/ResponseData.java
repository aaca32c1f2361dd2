/*
 * Holds a response's status, headers, body, cache flags and error as public fields.
 */
package com.dianping.nvnetwork;

import java.util.HashMap;
import java.util.Map;

public final class ResponseData {
    public byte[] body;
    public boolean cacheValid;
    public Object error;
    public byte[] extra;
    public Map extras;
    public HashMap headers;
    public Object result;
    public int statusCode;

    public int bodyLength;
    public int errorCode;
    public boolean fromCache;
    public long cacheTime;
    public int type;
    public int flags;
    public String url;
    public String message;

    public ResponseData() {
        this.type = 1;
        this.flags = 2;
    }

    /**
     * Unlike the no-argument constructor, this one ignores its argument and leaves type and flags
     * at 0.
     */
    public ResponseData(int i) {
    }
}
