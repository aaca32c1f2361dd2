/*
 * Sends API exceptions whose code is in a fixed list to an ApiErrorHandler. When that handler
 * rejects one, it is recorded with the exception monitor and dropped.
 */
package com.meituan.passport.handler.exception;

import androidx.fragment.app.M;

import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.monitor.ExceptionMonitor;

import java.util.Arrays;
import java.util.List;

public final class ErrorCodeFilterHandler extends ApiExceptionHandler {
    public final List<Integer> errorCodes;
    public final boolean logOnReject = true;

    public ErrorCodeFilterHandler(M host, ApiErrorHandler handler, Integer... errorCodes) {
        super(host, handler);
        // Built from the varargs array, so a call with no codes gives an empty list and nothing is
        // filtered.
        this.errorCodes = Arrays.asList(errorCodes);
    }

    @Override
    public final ApiException handleApiException(ApiException apiException) {
        logError(ErrorCodeFilterHandler.class, apiException);

        // With codes (3, 7), code 7 goes to handleApiError and code 5 is returned untouched. A
        // true result keeps the exception; false records it and returns null.
        if (handler != null && apiException != null && errorCodes != null && errorCodes.contains(apiException.code)) {
            if (handler.handleApiError(apiException, false)) {
                return apiException;
            } else {
                if (logOnReject) {
                    ExceptionMonitor.getInstance().record(apiException);
                }
                return null;
            }
        }
        return apiException;
    }
}
