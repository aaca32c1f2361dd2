package com.meituan.android.common.mtguard;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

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

    /**
     * Signs a request for the log-event backends: an HMAC-SHA256, keyed with the app's security
     * key, over the method, URL, user agent, charset, content type, time and body. Null while the
     * host app has set no key, so the request goes out unsigned.
     */
    public static Map<String, String> requestSignatureForBabelV4(String method, String url, String userAgent,
                                                                 String charset, String contentType, byte[] body) {
        String appKey = sAppKey;
        String secret = sSec;
        if (appKey == null || secret == null) {
            return null;
        }
        try {
            String time = String.valueOf(System.currentTimeMillis());
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256"));
            String head = method + "\n" + url + "\n" + userAgent + "\n" + charset + "\n" + contentType + "\n" + time + "\n";
            mac.update(head.getBytes("UTF-8"));
            if (body != null) {
                mac.update(body);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("X-App-Key", appKey);
            headers.put("X-Sign-Time", time);
            headers.put("X-Signature", hex.toString());
            return headers;
        } catch (Exception e) {
            return null;
        }
    }
}
