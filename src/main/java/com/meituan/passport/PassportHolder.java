package com.meituan.passport;

/**
 * A holder sized when it is made: the network controllers share one of 10 (NetController's
 * DEFAULT_POOL), NetHelper's kind 2 keeps one of 3. Nothing reads more than its size yet.
 */
public final class PassportHolder {
    public final int size;

    public PassportHolder(int size) {
        // Fixed once made; any int is taken without a check.
        this.size = size;
    }
}
