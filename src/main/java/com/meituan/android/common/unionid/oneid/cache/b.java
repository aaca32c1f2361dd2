package com.meituan.android.common.unionid.oneid.cache;

/** The verification step of type 2147483647 under its short name (b), made with its mode (a). */
public final class b {
    public final int a;

    /**
     * The mode is kept as given, unchecked, and never changes.
     */
    public b(int mode) {
        this.a = mode;
    }
}
