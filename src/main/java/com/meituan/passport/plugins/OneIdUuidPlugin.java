package com.meituan.passport.plugins;

import android.content.Context;

import com.meituan.android.common.unionid.oneid.OneIdHandler;

/** The passport's hold on OneId: init starts OneId in the app's context, so its ids are read. */
public final class OneIdUuidPlugin {
    /**
     * volatile, so a value set on one thread is seen by the others.
     */
    public static volatile OneIdUuidPlugin instance;

    public void init(Context context) {
        OneIdHandler.getInstance(context).init();
    }
}
