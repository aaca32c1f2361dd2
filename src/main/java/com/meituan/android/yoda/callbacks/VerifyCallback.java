package com.meituan.android.yoda.callbacks;

/**
 * The callback of one request code's verification: skipVerify says whether the verification
 * left after a terminal face check is skipped.
 */
public class VerifyCallback {
    /**
     * This is false by default, so the remaining verification runs unless it is set.
     */
    public boolean skipVerify;
}
