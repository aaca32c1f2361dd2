package com.dianping.nvnetwork;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One request as it goes over a tunnel: what the HTTP request carries (id, method, url, headers,
 * body), how it is sent (zip, compression, secure, binary payload, timeout) and, once answered,
 * its metrics, cost and errors.
 */
public final class TunnelRequest {
    public String requestId;
    public String method;
    public String url;
    /**
     * A raw map, so callers cast its keys and values themselves.
     */
    public HashMap headers;
    public byte[] body;
    public byte zip;
    public byte compressType;
    public boolean urlMatched;
    public boolean viaTunnel;
    public boolean viaShark;
    public int tunnelOption;
    public int timeout;
    public boolean secure;
    public int macFlag;
    public boolean httpRequest;
    public boolean binary;
    /**
     * The payload when binary is set; the HTTP body stays in body.
     */
    public byte[] data;
    public Object rpcTask;
    public RequestMetrics metrics;
    /**
     * Filled once the request is answered, like metrics and errors.
     */
    public long costMillis;
    public ArrayList errors;
}
