package com.meituan.android.yoda;

import com.meituan.android.yoda.config.verify.VerifyConfigMarker;

public final class VerifyConfig implements VerifyConfigMarker {

    /**
     * Plain mutable fields with no checks; zero or negative values are stored unchanged.
     */
    public boolean enabled;
    public int retryInterval;
    public int maxRetries;

    /** Whether a failed verification may be retried under a new request code. */
    public boolean isRetryEnabled() {
        return enabled;
    }
}
