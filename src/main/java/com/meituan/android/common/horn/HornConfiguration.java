package com.meituan.android.common.horn;

/**
 * What the app tells Horn at init: where its config server is.
 */
public interface HornConfiguration {
    /**
     * Null keeps the current server URL.
     */
    default String serverUrl() {
        return null;
    }
}
