package com.meituan.passport.handler.exception;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.M;

import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.exception.ApiException;

/**
 * The general link of a request's error chain: an error the server answered with goes to the
 * page's ApiErrorHandler, and its message is shown unless that handler deals with it; any other
 * failure passes on (to the network link). errorCode names the request's scene (100 account,
 * 200 SMS, 300 bind), extraParam what goes with it.
 */
public final class ExceptionHandler extends ApiExceptionHandler {
    /**
     * Stays 0 unless the three-argument constructor sets it.
     */
    public int errorCode;
    public String extraParam;

    public ExceptionHandler(Fragment host, ApiErrorHandler handler) {
        super(host, handler);
    }

    public ExceptionHandler(M host, ApiErrorHandler handler) {
        super(host, handler);
    }

    public ExceptionHandler(M host, ApiErrorHandler handler, int errorCode) {
        super(host, handler);
        this.errorCode = errorCode;
    }

    @Override
    public ApiException handleApiException(ApiException apiException) {
        logError(ExceptionHandler.class, apiException);
        // With no handler the message is always shown. Either way null is returned, so a server
        // error stops at this link.
        if (handler == null || handler.handleApiError(apiException, false)) {
            showError(apiException.getMessage());
        }
        return null;
    }
}
