package com.meituan.passport;

/**
 * The one-key (operator) login types: c is China Mobile's.
 */
public final class OneKeyLoginTypes {
    public static final String c = "china_mobile_onekey_login";

    /**
     * Holds constants only, so it is never instantiated.
     */
    private OneKeyLoginTypes() {
    }
}
