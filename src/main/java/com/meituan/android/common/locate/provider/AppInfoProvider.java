package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.content.pm.PackageManager;

import com.meituan.passport.UserCenter;

/**
 * The app facts the locate SDK sends with its config requests: the package name, the version
 * name and the logged-in user's id.
 */
public final class AppInfoProvider {
    private static volatile AppInfoProvider instance;
    public final Object packageName;
    public final Object appVersion;

    private AppInfoProvider(Context context) {
        String version = "";
        try {
            // A missing package leaves the version as "" instead of failing construction.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        this.packageName = context.getPackageName();
        // versionName can be null, and then "" is stored.
        this.appVersion = version == null ? "" : version;
    }

    public static AppInfoProvider getInstance(Context context) {
        // This is double-checked on a volatile field, and only the first caller's context is used.
        if (instance == null) {
            synchronized (AppInfoProvider.class) {
                if (instance == null) {
                    instance = new AppInfoProvider(context);
                }
            }
        }
        return instance;
    }

    /** The logged-in passport user's id, or "" when no one is logged in. */
    public static String getUserId() {
        Context context = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e;
        // With no context there is no user, so "" is returned.
        if (context == null || !UserCenter.getInstance(context).isLogin()) {
            return "";
        }
        return String.valueOf(UserCenter.getInstance(context).getUserId());
    }
}
