package meituan.okhttp3;

import com.dianping.sdk.pike.service.HeadersBuilder;

/**
 * This code's response: status code and message, headers and body, handed on to a served okhttp3
 * Response.
 */
public final class Response {
    public final okhttp3.Response delegate;
    public final int code;
    public final String message;
    public final Headers headers;
    public final ResponseBody body;

    public Response(okhttp3.Response delegate) {
        this.delegate = delegate;
        this.code = delegate.code();
        this.message = delegate.message();
        this.headers = new Headers(delegate.headers());
        // Null when the served response has no body.
        this.body = delegate.body() == null ? null : new ResponseBody(delegate.body());
    }

    /** A builder that starts from this response, its request and its headers. */
    public Builder e() {
        // Starts from the served response so code, message and body carry over; a() replaces only
        // the request and the headers.
        Builder builder = new Builder(delegate);
        builder.a = new Request(delegate.request());
        builder.f = headers.e();
        return builder;
    }

    /** Builds a response from another: a is its request, f its headers, a() builds. */
    public static final class Builder {
        final okhttp3.Response from;
        public Request a;
        public HeadersBuilder f;

        Builder(okhttp3.Response from) {
            this.from = from;
        }

        public Response a() {
            okhttp3.Headers.Builder served = new okhttp3.Headers.Builder();
            // Headers go on as name and value pairs, and a last name with no value is dropped.
            // Together they replace the served response's headers wholly.
            for (int i = 0; i + 1 < f.namesAndValues.size(); i += 2) {
                served.add(f.namesAndValues.get(i), f.namesAndValues.get(i + 1));
            }
            // a must be set before building, since its served request is used.
            return new Response(from.newBuilder().request(a.delegate).headers(served.build()).build());
        }
    }
}
