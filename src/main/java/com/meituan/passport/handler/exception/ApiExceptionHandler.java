/*
 * Narrows a generic error handler to API exceptions: handleThrowable hands each ApiException to
 * the subclass's handleApiException and returns any other throwable unchanged.
 */
package com.meituan.passport.handler.exception;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.M;

import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.exception.ApiException;

/**
 * 接口异常处理
 */
public abstract class ApiExceptionHandler extends BaseErrorHandler {

    @Override
    public final Throwable handleThrowable(Throwable throwable) {
        return throwable instanceof ApiException ? handleApiException((ApiException) throwable) : throwable;
    }

    /**
     * Subclasses shown here return null once they have consumed the exception, or return it as is.
     */
    public abstract ApiException handleApiException(ApiException apiException);

    public ApiExceptionHandler(Fragment host, ApiErrorHandler handler) {
        super(host, handler);
    }

    public ApiExceptionHandler(M host, ApiErrorHandler handler) {
        super(host, handler);
    }
}
