package meituan.okhttp3;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * This code's url, handed on to a served okhttp3 HttpUrl: d is the host, i the whole url, and g the
 * query's names and values in turn (null when there is no query).
 */
public final class HttpUrl {
    public final okhttp3.HttpUrl delegate;
    public final String d;
    public final List<String> g;
    public final String i;

    public HttpUrl(okhttp3.HttpUrl delegate) {
        this.delegate = delegate;
        // Worked out once from the delegate; the fields never follow a later change.
        this.d = delegate.host();
        this.i = delegate.toString();
        // With no query, g stays null, so callers must check for null before reading it.
        if (delegate.query() == null) {
            this.g = null;
        } else {
            this.g = new ArrayList<>();
            for (int k = 0; k < delegate.querySize(); k++) {
                // Flat pairs: the name at an even index and its value next. A parameter without
                // '=' has a null value, so "?a=1&b" gives [a, 1, b, null].
                g.add(delegate.queryParameterName(k));
                g.add(delegate.queryParameterValue(k));
            }
        }
    }

    /** The first value of the named query parameter, or null. */
    public String l(String name) {
        return delegate.queryParameter(name);
    }

    /** This url as a java.net.URI. */
    public URI o() {
        return delegate.uri();
    }

    /** A builder that starts from this url. */
    public Builder h() {
        Builder builder = new Builder();
        builder.delegate = delegate.newBuilder();
        return builder;
    }

    @Override
    public String toString() {
        return i;
    }

    /** Builds a url: g parses one in, a adds a query parameter, c builds. */
    public static final class Builder {
        okhttp3.HttpUrl.Builder delegate = new okhttp3.HttpUrl.Builder();

        /** Takes in the url input, resolved against base when base is given. */
        public Builder g(HttpUrl base, String input) {
            // okhttp3.HttpUrl.get throws on bad input itself, while resolve gives null; both cases
            // end in IllegalArgumentException.
            okhttp3.HttpUrl parsed = base == null ? okhttp3.HttpUrl.get(input) : base.delegate.resolve(input);
            if (parsed == null) {
                throw new IllegalArgumentException("Invalid URL: " + input);
            }
            // Replaces whatever this builder held, including query parameters added before.
            delegate = parsed.newBuilder();
            return this;
        }

        /** Adds a query parameter, encoding its name and value. */
        public Builder a(String name, String value) {
            delegate.addQueryParameter(name, value);
            return this;
        }

        public HttpUrl c() {
            // Each call builds a new HttpUrl, and the builder can go on being used.
            return new HttpUrl(delegate.build());
        }
    }
}
