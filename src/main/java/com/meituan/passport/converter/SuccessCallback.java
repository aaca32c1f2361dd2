package com.meituan.passport.converter;

/**
 * Receives what a passport request answers on success (a user, an SMS result).
 */
public interface SuccessCallback {
    /**
     * Typed Object, so each receiver casts to what its request answers.
     */
    void onSuccess(Object result);
}
