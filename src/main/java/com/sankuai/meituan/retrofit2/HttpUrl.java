package com.sankuai.meituan.retrofit2;

/**
 * An http or https URL, parsed and built by OkHttp's HttpUrl.
 */
public final class HttpUrl {
    /**
     * The OkHttp URL this wraps; every method here reads from it.
     */
    public final okhttp3.HttpUrl url;

    /**
     * Package-private, so outside this package an HttpUrl comes only from parse or the Builder.
     */
    HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    /** The URL, or null when it is not a well-formed http or https URL. */
    public static HttpUrl parse(String url) {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
        return parsed == null ? null : new HttpUrl(parsed);
    }

    public String host() {
        return url.host();
    }

    /** The URL as a URI. */
    public java.net.URI uri() {
        return url.uri();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class Builder {
        private final okhttp3.HttpUrl.Builder builder = new okhttp3.HttpUrl.Builder();

        public Builder scheme(String scheme) {
            builder.scheme(scheme);
            return this;
        }

        public Builder host(String host) {
            builder.host(host);
            return this;
        }

        public Builder encodedPath(String encodedPath) {
            builder.encodedPath(encodedPath);
            return this;
        }

        /** The query as it stands in a URL, already encoded; null for none. */
        public Builder query(String query) {
            // Taken as already encoded, so percent escapes in it are not encoded a second time.
            builder.encodedQuery(query);
            return this;
        }

        public HttpUrl build() {
            // OkHttp's build() throws IllegalStateException when the scheme or host was never set.
            return new HttpUrl(builder.build());
        }
    }
}
