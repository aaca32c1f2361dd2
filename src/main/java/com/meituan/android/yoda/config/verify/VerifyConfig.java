package com.meituan.android.yoda.config.verify;

/**
 * How one verification runs; mode 1 lets a face check that ends terminally skip the remaining
 * verification.
 */
public class VerifyConfig implements VerifyConfigMarker {
    /**
     * This is 0 by default, so a terminal face check does not skip the rest.
     */
    public int mode;
}
