package com.meituan.passport.service;

import android.content.Context;

import com.meituan.passport.PassportManager;

/**
 * The login SDK's process-wide service, started by the first passport page: it keeps the
 * application context and makes sure the SDK is set up.
 */
public final class PassportService {
    private static final PassportService INSTANCE = new PassportService();

    public volatile Context context;

    public static PassportService getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Only the first non-null context is kept, and as the application context, so no page is
        // held.
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
        // This runs on every call, not only the first.
        PassportManager.getInstance().ensureInit();
    }
}
