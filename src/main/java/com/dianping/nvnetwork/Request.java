package com.dianping.nvnetwork;

import com.dianping.nvnetwork.cache.CacheType;

import java.io.InputStream;
import java.util.HashMap;

/**
 * One request through the network service: url, method, headers by name, an optional body
 * stream, how its response is cached, and its id, kept when the request is rebuilt.
 */
public class Request {
    public final String reqId;
    public final String url;
    public final String method;
    public final HashMap<String, String> headers;
    public final InputStream input;
    public final int timeout;
    public final String cacheKey;
    public final CacheType defaultCacheType;
    public final String catCommand;
    public final int samplingRate;

    public Request(Builder builder) {
        this.reqId = builder.reqId != null ? builder.reqId : RequestIdGenerator.nextId();
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers;
        this.input = builder.input;
        this.timeout = builder.timeout;
        this.cacheKey = builder.cacheKey;
        this.defaultCacheType = builder.defaultCacheType;
        this.catCommand = builder.catCommand;
        this.samplingRate = builder.samplingRate;
    }

    public String reqId() {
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

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static class Builder {
        public String reqId;
        public String url;
        public String method = "GET";
        public HashMap<String, String> headers = new HashMap<>();
        public InputStream input;
        public int timeout;
        public String cacheKey;
        public CacheType defaultCacheType = CacheType.DISABLED;
        public String catCommand;
        public int samplingRate = 100;

        public Builder() {
        }

        public Builder(Request request) {
            this.reqId = request.reqId;
            this.url = request.url;
            this.method = request.method;
            this.headers = new HashMap<>(request.headers);
            this.input = request.input;
            this.timeout = request.timeout;
            this.cacheKey = request.cacheKey;
            this.defaultCacheType = request.defaultCacheType;
            this.catCommand = request.catCommand;
            this.samplingRate = request.samplingRate;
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

        public Builder headers(HashMap<String, String> headers) {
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

        public Request build() {
            return new Request(this);
        }
    }
}
