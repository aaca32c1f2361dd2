package com.dianping.nvnetwork;

import com.dianping.nvnetwork.cache.CacheType;

import java.io.InputStream;
import java.util.HashMap;

/**
 * One request through the network service: url, method, headers by name, an optional body
 * stream, how its response is cached, and its id, kept when the request is rebuilt; and how it
 * may travel: failing over from the tunnel to HTTP (on by default, for POST only when asked),
 * refused, TCP or QUIC only, forced over the HTTP tunnel, zipped (-1 until set), and which
 * interceptors it skips (0 none).
 */
public class Request {
    public final String reqId;
    /**
     * Not final: _internalUpdateUrl replaces it on this request.
     */
    public String url;
    public final String method;
    public final HashMap<String, String> headers;
    public final InputStream input;
    public final int timeout;
    public final String cacheKey;
    public final CacheType defaultCacheType;
    public final String catCommand;
    public final int samplingRate;
    public final String ipUrl;
    public boolean failOver;
    public boolean postFailOver;
    public boolean refused;
    public boolean onlyTcp;
    public boolean onlyQuic;
    public boolean forceHttpTunnel;
    public int zip = -1;
    public int disableInterceptors;

    public Request(Builder builder) {
        // A rebuilt request keeps its builder's id, so its trace stays under the same id; only a
        // null id draws a new one.
        this.reqId = builder.reqId != null ? builder.reqId : RequestIdGenerator.nextId();
        this.url = builder.url;
        this.method = builder.method;
        // The builder's map itself, so requests built from one builder share headers and
        // addHeaders changes them all.
        this.headers = builder.headers;
        // Shared with requests rebuilt by newBuilder(); whichever reads the stream first consumes
        // it.
        this.input = builder.input;
        // 0 when the builder sets none.
        this.timeout = builder.timeout;
        this.cacheKey = builder.cacheKey;
        this.defaultCacheType = builder.defaultCacheType;
        this.catCommand = builder.catCommand;
        this.samplingRate = builder.samplingRate;
        this.ipUrl = builder.ipUrl;
        this.failOver = builder.failOver;
        this.postFailOver = builder.postFailOver;
        this.refused = builder.refused;
        this.onlyTcp = builder.onlyTcp;
        this.onlyQuic = builder.onlyQuic;
        this.forceHttpTunnel = builder.forceHttpTunnel;
        this.zip = builder.zip;
        this.disableInterceptors = builder.disableInterceptors;
    }

    public String reqId() {
        return reqId;
    }

    /** The id the request's trace is kept under: its request id. */
    public String traceId() {
        return reqId;
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    public HashMap<String, String> headers() {
        return headers;
    }

    /** Adds or replaces a header on this request itself. */
    public void addHeaders(String name, String value) {
        headers.put(name, value);
    }

    public InputStream input() {
        return input;
    }

    public int timeout() {
        return timeout;
    }

    public String cacheKey() {
        return cacheKey;
    }

    public CacheType defaultCacheType() {
        return defaultCacheType;
    }

    public String catCommand() {
        return catCommand;
    }

    public int samplingRate() {
        return samplingRate;
    }

    public boolean isFailOver() {
        return failOver;
    }

    public void setIsFailOver(boolean failOver) {
        this.failOver = failOver;
    }

    public boolean isPostFailOver() {
        return postFailOver;
    }

    public void setIsPostFailOver(boolean postFailOver) {
        this.postFailOver = postFailOver;
    }

    public boolean isRefused() {
        return refused;
    }

    public void setIsRefused(boolean refused) {
        this.refused = refused;
    }

    public boolean isOnlyTcp() {
        return onlyTcp;
    }

    public void setIsOnlyTcp(boolean onlyTcp) {
        this.onlyTcp = onlyTcp;
    }

    public boolean isOnlyQuic() {
        return onlyQuic;
    }

    public boolean forceHttpTunnel() {
        return forceHttpTunnel;
    }

    public int zip() {
        return zip;
    }

    public boolean isZipSet() {
        // Any value but -1, 0 included, counts as set.
        return zip != -1;
    }

    public void _internalUpdateUrl(String url) {
        this.url = url;
    }

    public void _internalUpdateZip(int zip) {
        this.zip = zip;
    }

    public int getDisableInterceptors() {
        return disableInterceptors;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        public String reqId;
        public String url;
        /**
         * Defaults: GET, no cache, sampling rate 100, fail-over on, POST fail-over off, zip unset
         * (-1).
         */
        public String method = "GET";
        public HashMap<String, String> headers = new HashMap<>();
        public InputStream input;
        public int timeout;
        public String cacheKey;
        public CacheType defaultCacheType = CacheType.DISABLED;
        public String catCommand;
        public int samplingRate = 100;
        public String ipUrl;
        public boolean failOver = true;
        public boolean postFailOver;
        public boolean refused;
        public boolean onlyTcp;
        public boolean onlyQuic;
        public boolean forceHttpTunnel;
        public int zip = -1;
        public int disableInterceptors;

        public Builder() {
        }

        public Builder(Request request) {
            this.reqId = request.reqId;
            this.url = request.url;
            this.method = request.method;
            // Copied, so header changes on the new builder leave this request alone.
            this.headers = new HashMap<>(request.headers);
            this.input = request.input;
            this.timeout = request.timeout;
            this.cacheKey = request.cacheKey;
            this.defaultCacheType = request.defaultCacheType;
            this.catCommand = request.catCommand;
            this.samplingRate = request.samplingRate;
            this.ipUrl = request.ipUrl;
            this.failOver = request.failOver;
            this.postFailOver = request.postFailOver;
            this.refused = request.refused;
            this.onlyTcp = request.onlyTcp;
            this.onlyQuic = request.onlyQuic;
            this.forceHttpTunnel = request.forceHttpTunnel;
            this.zip = request.zip;
            this.disableInterceptors = request.disableInterceptors;
        }

        public Builder reqId(String reqId) {
            this.reqId = reqId;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder headers(java.util.Map<String, String> headers) {
            // A null map gives an empty one; the caller's map is copied, so later changes to it do
            // not reach the request.
            this.headers = headers != null ? new HashMap<>(headers) : new HashMap<>();
            return this;
        }

        public Builder addHeaders(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder input(InputStream input) {
            this.input = input;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder cacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        public Builder defaultCacheType(CacheType cacheType) {
            this.defaultCacheType = cacheType;
            return this;
        }

        public Builder catCommand(String catCommand) {
            this.catCommand = catCommand;
            return this;
        }

        public Builder samplingRate(int samplingRate) {
            this.samplingRate = samplingRate;
            return this;
        }

        /** The url to reach the host by its IP address; null for none. */
        public Builder ipUrl(String ipUrl) {
            this.ipUrl = ipUrl;
            return this;
        }

        public Builder isFailOver(boolean failOver) {
            this.failOver = failOver;
            return this;
        }

        public Builder isPostFailOver(boolean postFailOver) {
            this.postFailOver = postFailOver;
            return this;
        }

        /**
         * Every build() from one builder shares its header map and input stream.
         */
        public Request build() {
            return new Request(this);
        }
    }
}
