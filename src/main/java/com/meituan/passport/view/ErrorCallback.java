package com.meituan.passport.view;

/**
 * The kind of an API error handler of a login page that tells the user of the error (a toast);
 * the handling itself is its ApiErrorHandler.handleApiError.
 */
public interface ErrorCallback {
}
