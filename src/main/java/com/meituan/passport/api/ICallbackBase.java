package com.meituan.passport.api;

/**
 * Told the result of an asynchronous passport call: its value, or the error (null when the server
 * answered nothing usable).
 */
public interface ICallbackBase<T> {
    void onSuccess(T result);

    /**
     * The error may be null, so handlers must check before using it.
     */
    void onFailed(Throwable error);
}
