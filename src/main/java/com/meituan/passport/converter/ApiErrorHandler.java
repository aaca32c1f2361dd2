/*
 * Callback that takes an ApiException and a flag and returns a boolean.
 */
package com.meituan.passport.converter;

import com.meituan.passport.exception.ApiException;

public interface ApiErrorHandler {
    boolean handleApiError(ApiException apiException, boolean flag);
}
