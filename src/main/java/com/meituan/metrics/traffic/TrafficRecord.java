package com.meituan.metrics.traffic;

import java.util.List;
import java.util.Map;

/**
 * One intercepted request as the traffic traces see it: where it went, its headers and sizes, the
 * bytes it sent and received and when; a record keyed by its request is kept until it is reported.
 */
public final class TrafficRecord extends BaseTrafficRecord {
    /**
     * This may be null; UriDetailTrace skips records that have no URL.
     */
    public String url;
    public String key;
    public String method;
    public String businessName;
    public String channel;
    public String date;
    public int type;
    public int responseCode;
    public long startTime;
    public long endTime;
    /**
     * Bytes sent. UriDetailTrace counts txBytes as "up" and rxBytes as "down", and their sum as
     * the total.
     */
    public long txBytes;
    public long rxBytes;
    public long requestHeaderSize;
    public long requestBodySize;
    public long responseHeaderSize;
    public long responseBodySize;
    public Map<String, List<String>> requestHeaders;
    public Map<String, List<String>> responseHeaders;
    public Map<String, Object> extraMap;
    public RequestInfo detail;
    public TrafficBgRecord trafficBgRecord;
    public LiveTrafficStats mtLive;
    public String mtWebviewReferer;

    /**
     * Only the URL is set here. Every other field keeps its default (null or 0) until filled in.
     */
    public TrafficRecord(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMethod() {
        return method;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * This is only meaningful once both times are set. With endTime still 0 it is the start time
     * negated: a start of 1000 gives -1000.
     */
    public long getDuration() {
        return endTime - startTime;
    }

    public long getRequestHeaderSize() {
        return requestHeaderSize;
    }

    public long getRequestBodySize() {
        return requestBodySize;
    }

    public long getResponseHeaderSize() {
        return responseHeaderSize;
    }

    public long getResponseBodySize() {
        return responseBodySize;
    }

    /**
     * This returns the map itself, not a copy, so changes made through it reach the record.
     */
    public Map<String, List<String>> getRequestHeaders() {
        return requestHeaders;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    public RequestInfo getDetail() {
        return detail;
    }

    public void setDetail(RequestInfo detail) {
        this.detail = detail;
    }

    public TrafficBgRecord getTrafficBgRecord() {
        return trafficBgRecord;
    }

    public LiveTrafficStats getMtLive() {
        return mtLive;
    }

    public String getMTWebviewReferer() {
        return mtWebviewReferer;
    }
}
