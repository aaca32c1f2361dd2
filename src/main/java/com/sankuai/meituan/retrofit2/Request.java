package com.sankuai.meituan.retrofit2;

import java.util.ArrayList;
import java.util.List;

/**
 * One HTTP request as the call factories see it: url, method, headers in order, an optional body,
 * and a timeout in milliseconds (-1 leaves the factory's own).
 */
public final class Request {
    public final String url;
    public final String method;
    public final List<NameValuePair> headers;
    public final RequestBody body;
    public final int timeout;
    /** Whether a failed https request is sent once more over http. */
    public final boolean autoDowngrade;
    /** Whether the body is gzipped on the way out (RetrofitCall adds a GzipInterceptor). */
    public final boolean openGzip;
    /**
     * Shared, not copied, with the builder and every request built from it, so a url filled in
     * later shows in all of them.
     */
    public final RequestBusinessInfo origin;

    public Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        // Copied, so headers added to the builder afterwards leave this request unchanged.
        this.headers = new ArrayList<>(builder.headers);
        this.body = builder.body;
        this.timeout = builder.timeout;
        this.autoDowngrade = builder.autoDowngrade;
        this.openGzip = builder.openGzip;
        this.origin = builder.origin;
    }

    public boolean isAutoDowngrade() {
        return autoDowngrade;
    }

    public boolean isOpenGzip() {
        return openGzip;
    }

    public RequestBusinessInfo origin() {
        return origin;
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    public List<NameValuePair> headers() {
        return headers;
    }

    /** The first value of the named header, names compared without case, or null. */
    public String header(String name) {
        // The first match wins, so when addHeader repeated a name, the later values are not
        // returned here.
        for (NameValuePair pair : headers) {
            if (pair.name.equalsIgnoreCase(name)) {
                return pair.value;
            }
        }
        return null;
    }

    public RequestBody body() {
        return body;
    }

    public int timeout() {
        return timeout;
    }

    /**
     * The builder starts with every field, so a changed copy can be made without touching this
     * request.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        public String url;
        /**
         * GET unless method() sets another; the name is not checked.
         */
        public String method = "GET";
        public List<NameValuePair> headers = new ArrayList<>();
        public RequestBody body;
        /**
         * -1 leaves the call factory's own timeout in place.
         */
        public int timeout = -1;
        public boolean autoDowngrade;
        public boolean openGzip;
        public RequestBusinessInfo origin;

        public Builder() {
        }

        public Builder(Request request) {
            this.url = request.url;
            this.method = request.method;
            // This builder gets its own copy, so header() here cannot change the request it came
            // from.
            this.headers = new ArrayList<>(request.headers);
            this.body = request.body;
            this.timeout = request.timeout;
            this.autoDowngrade = request.autoDowngrade;
            this.openGzip = request.openGzip;
            this.origin = request.origin;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder headers(List<NameValuePair> headers) {
            // Replaces every header, including those copied from a request. A null list throws
            // NullPointerException.
            this.headers = new ArrayList<>(headers);
            return this;
        }

        /**
         * Keeps earlier values under the same name, so repeated names are all sent, in order.
         */
        public Builder addHeader(String name, String value) {
            headers.add(new NameValuePair(name, value));
            return this;
        }

        /** Sets the header, dropping any earlier values under that name. */
        public Builder header(String name, String value) {
            // Names are compared without case, so "Content-Type" also removes "content-type".
            headers.removeIf(pair -> pair.name.equalsIgnoreCase(name));
            return addHeader(name, value);
        }

        public Builder body(RequestBody body) {
            this.body = body;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Request build() {
            // url is the only required field; every other field has a default or may stay null.
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }
    }
}
