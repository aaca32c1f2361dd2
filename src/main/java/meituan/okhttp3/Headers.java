package meituan.okhttp3;

/**
 * This code's header list, handed on to a served okhttp3 Headers; a and b check a name and a value
 * by okhttp's rules.
 */
public final class Headers {
    public final okhttp3.Headers delegate;

    public Headers(okhttp3.Headers delegate) {
        this.delegate = delegate;
    }

    /** Fails on a header name that okhttp does not accept. */
    public static void a(String name) {
        // The builder exists only for its check: add throws IllegalArgumentException on a name
        // okhttp rejects, and the result is dropped.
        new okhttp3.Headers.Builder().add(name, "");
    }

    /** Fails on a value that okhttp does not accept for the named header. */
    public static void b(String value, String name) {
        // Takes the value first and the name second, the reverse of okhttp's add(name, value).
        new okhttp3.Headers.Builder().add(name, value);
    }

    public int size() {
        return delegate.size();
    }

    /** The last value of the named header, or null. */
    public String c(String name) {
        // okhttp matches the name case-insensitively.
        return delegate.get(name);
    }

    /** A builder that starts from these names and values. */
    public com.dianping.sdk.pike.service.HeadersBuilder e() {
        com.dianping.sdk.pike.service.HeadersBuilder builder = new com.dianping.sdk.pike.service.HeadersBuilder(10);
        for (int i = 0; i < size(); i++) {
            // Names and values go in alternately: the name at 2i and the value at 2i + 1, so two
            // headers give four entries.
            builder.namesAndValues.add(d(i));
            builder.namesAndValues.add(g(i));
        }
        return builder;
    }

    /** The name at index i. */
    public String d(int i) {
        return delegate.name(i);
    }

    /** The value at index i. */
    public String g(int i) {
        return delegate.value(i);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
