package com.meituan.passport;

/**
 * Entry of the login SDK.
 */
public final class PassportManager {
    private static final PassportManager INSTANCE = new PassportManager();
    private volatile boolean initialized;

    public static PassportManager getInstance() {
        return INSTANCE;
    }

    public void ensureInit() {
        initialized = true;
    }

    /** Makes sure the SDK is set up before a user is logged in. */
    public void prepareLogin() {
        ensureInit();
    }
}
