package com.meituan.crashreporter;

import com.meituan.android.common.unionid.oneid.appid.AppIdFactory;

/**
 * The crash reporter's app id factory (CrashHelper.getAppId): the default kind (0), reading ids
 * through AppIdFactory's vendor readers.
 */
public final class DefaultAppIdFactory extends AppIdFactory {
    public final int kind;

    public DefaultAppIdFactory(int kind) {
        // Stored as given, with no check of its range.
        this.kind = kind;
    }
}
