package com.sankuai.network;

import android.content.Context;

import com.dianping.dataservice.mapi.impl.DefaultMApiService;

/** Gives the app's one MApi service, made on first use with the application context. */
public final class MApiServiceProvider {
    /**
     * Volatile so the double-checked getInstance never hands out a half-made provider.
     */
    private static volatile MApiServiceProvider instance;
    public final Context context;
    private DefaultMApiService mApiService;

    private MApiServiceProvider(Context context) {
        // The application context, so no activity is held for the life of the process.
        this.context = context.getApplicationContext();
    }

    public static MApiServiceProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (MApiServiceProvider.class) {
                if (instance == null) {
                    instance = new MApiServiceProvider(context);
                }
            }
        }
        return instance;
    }

    public synchronized DefaultMApiService getMApiService() {
        if (mApiService == null) {
            mApiService = new DefaultMApiService(context);
        }
        return mApiService;
    }
}
