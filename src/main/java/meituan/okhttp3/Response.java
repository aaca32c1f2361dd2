package meituan.okhttp3;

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
        this.body = delegate.body() == null ? null : new ResponseBody(delegate.body());
    }
}
