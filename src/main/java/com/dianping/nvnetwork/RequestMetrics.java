package com.dianping.nvnetwork;

import org.json.JSONObject;

/**
 * This is a plain holder for one request's outcome and timing values.
 */
public final class RequestMetrics {
    public int code;
    public byte[] data;
    public long duration;
    public long endTime;
    public JSONObject json;
    public String key;
    public String message;
    public int retries;
    public long size;
    public long startTime;
    public boolean success;

    /** A tunnel answer's status code, headers and body, whether more parts follow, and its result code. */
    public int statusCode;
    public JSONObject headers;
    public byte[] body;
    public boolean hasMore;
    public int resultCode;
}
