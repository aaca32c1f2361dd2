package com.meituan.android.common.unionid.oneid;

import android.content.Context;

/** Starts OneId for the app (OneIdHandler's init). */
public final class OneIdInitializer {
    private OneIdInitializer() {
    }

    /**
     * Any context will do; the handler keeps the application context.
     */
    public static void init(Context context) {
        OneIdHandler.getInstance(context).init();
    }
}
