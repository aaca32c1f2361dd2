package com.meituan.android.common.mtguard;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * The security SDK's entry: it is started with the app's context and answers the device checks
 * that requests carry.
 */
public final class MTGuard {
    public static volatile String sPackageName;
    public static volatile Context sSystemContext;
    public static volatile String dataDir;
    public static volatile long sFirstLaunchTime;
    /** The app's key, its picture and security keys, set by the host app when it has them. */
    public static volatile String sAppKey;
    public static volatile String sPic;
    public static volatile String sSec;
    /** The device fingerprint id the native side hands back. */
    public static volatile String DfpId;
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/bin/su"};
    private static final String[] HOOK_CLASSES = {"de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS"};

    public static synchronized void init(Context context) {
        if (sSystemContext != null) return;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sPackageName = app.getPackageName();
        sSystemContext = app;
        dataDir = app.getApplicationInfo().dataDir;
        try {
            sFirstLaunchTime = app.getPackageManager().getPackageInfo(sPackageName, 0).firstInstallTime;
        } catch (Exception e) {
            sFirstLaunchTime = System.currentTimeMillis();
        }
        MTGuardRuntime.contextWrapper = new ContextWrapperImpl(app);
    }

    /** Rooted: a release build signed with test keys, or an su binary on the device. */
    public static boolean isRoot() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true;
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    /** A hooking framework is loaded in this process. */
    public static boolean hasMalware() {
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name, false, MTGuard.class.getClassLoader());
                return true;
            } catch (ClassNotFoundException ignored) {
            }
        }
        return false;
    }
}
