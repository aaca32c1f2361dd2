package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.util.List;

/**
 * A call's response: the converted body of a successful response, or the raw error body of a
 * failed one, with the raw response's code, headers and url.
 */
public final class Response<T> {
    /**
     * code(), message(), headers() and url() all read from it, so it must not be null.
     */
    public final RawResponse rawResponse;
    public final T body;
    public final ResponseBody errorBody;

    public Response(RawResponse rawResponse, T body, ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    /**
     * On success errorBody stays null; error() leaves body null instead.
     */
    public static <T> Response<T> success(T body, RawResponse rawResponse) {
        return new Response<>(rawResponse, body, null);
    }

    public static <T> Response<T> error(ResponseBody body, RawResponse rawResponse) {
        return new Response<>(rawResponse, null, body);
    }

    public int code() {
        return rawResponse.code();
    }

    public String message() {
        return rawResponse.reason();
    }

    public List<NameValuePair> headers() {
        return rawResponse.headers();
    }

    public String url() {
        return rawResponse.url();
    }

    public boolean isSuccessful() {
        // Only 2xx counts: 204 is a success, while 199 and 304 are not.
        int code = code();
        return code >= 200 && code < 300;
    }

    public T body() {
        return body;
    }

    public ResponseBody errorBody() {
        return errorBody;
    }
}
