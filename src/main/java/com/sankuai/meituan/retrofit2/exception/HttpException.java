package com.sankuai.meituan.retrofit2.exception;

import com.sankuai.meituan.retrofit2.Response;

/**
 * A response that was not successful, carried as an error with its status code.
 */
public class HttpException extends RuntimeException {
    public final int code;
    /**
     * Transient: after deserialization this is null while code keeps its value.
     */
    public final transient Response<?> response;

    public HttpException(Response<?> response) {
        // For example, "HTTP 404 Not Found".
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
        this.response = response;
    }
}
