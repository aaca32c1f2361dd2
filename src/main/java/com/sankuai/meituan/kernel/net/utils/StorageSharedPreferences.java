package com.sankuai.meituan.kernel.net.utils;

/**
 * Shared refusal for wrapper methods the SDK does not offer.
 */
public final class StorageSharedPreferences {
    private StorageSharedPreferences() {
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException("not supported by the privacy wrapper");
    }
}
