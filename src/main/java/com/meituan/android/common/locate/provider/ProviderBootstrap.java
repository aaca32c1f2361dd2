package com.meituan.android.common.locate.provider;

import android.content.Context;

/** Makes the signal providers a locate needs before the first request (the carrier part). */
public final class ProviderBootstrap {
    private ProviderBootstrap() {
    }

    public static void init(Context context) {
        // This is called for its side effect of creating the singleton early.
        RadioInfoProvider.getInstance(context);
    }
}
