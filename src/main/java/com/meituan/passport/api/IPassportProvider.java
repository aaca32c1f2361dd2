package com.meituan.passport.api;

/**
 * What the host app tells the login SDK about debugging: whether it is a debug build, and what to
 * do with an error the SDK only throws in one.
 */
public interface IPassportProvider {
    void throwExceptionIfDebug(String message);

    void throwExceptionIfDebug(Throwable throwable);

    /**
     * Tells whether the host app is a debug build.
     */
    boolean isDebug();
}
