package com.meituan.passport;

/**
 * The one-key (operator) login types under their short name: c is China Mobile's.
 */
public final class U {
    public static final String c = "china_mobile_onekey_login";

    private U() {
    }
}
