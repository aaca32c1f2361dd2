package com.meituan.met.mercury.load.core;

/** The resource loader of one business; testEnv sends its requests to the test hosts. */
public final class DDLoader {
    public final String business;
    /**
     * Volatile, because each check-list request reads it anew.
     */
    public volatile boolean testEnv;

    public DDLoader(String business) {
        this.business = business;
    }
}
