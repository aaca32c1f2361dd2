package com.meituan.passport.view;

/**
 * The kind of an API error handler of a login page that reports the error to monitoring; the
 * handling itself is its ApiErrorHandler.handleApiError.
 */
public interface MonitorCallback {
}
