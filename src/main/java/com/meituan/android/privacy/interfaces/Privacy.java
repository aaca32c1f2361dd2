package com.meituan.android.privacy.interfaces;

import android.content.Context;

import com.meituan.android.privacy.interfaces.def.DefaultTelephonyWifiProvider;

/**
 * Entry to the privacy layer: system services handed out wrapped, each for a business token.
 */
public final class Privacy {
    private Privacy() {
    }

    /**
     * The token is accepted for the business, and the wrapper is built by wrap from the context
     * alone.
     */
    public static MtTelephonyManager createTelephonyManager(Context context, String token) {
        return wrap(context, Context.TELEPHONY_SERVICE);
    }

    public static MtWifiManager createWifiManager(Context context, String token) {
        return wrap(context, Context.WIFI_SERVICE);
    }

    /**
     * The context's content resolver for a business token, wrapped in metrics' ObjectHolder (whose
     * insert, query and update go to the resolver; its callers cast it to that).
     */
    public static MtContentResolver createContentResolver(Context context, String token) {
        return new com.meituan.metrics.ObjectHolder(3, context.getContentResolver());
    }

    /** The permission guard the app's checks and requests go through. */
    public static IPermissionGuard createPermissionGuard() {
        return com.meituan.android.privacy.interfaces.def.permission.DefaultPermissionGuard.getInstance();
    }

    /** A wrapper over the named system service; with no context its calls give their fallbacks. */
    private static DefaultTelephonyWifiProvider wrap(Context context, String serviceName) {
        // The application context lives as long as the process. When getApplicationContext returns
        // null, the given context is kept.
        Context appContext = context == null ? null : context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        DefaultTelephonyWifiProvider provider = new DefaultTelephonyWifiProvider(appContext, 0);
        if (appContext != null) {
            // A null context leaves service unset, and the wrapper is still returned rather than
            // null.
            provider.service = appContext.getSystemService(serviceName);
        }
        return provider;
    }
}
