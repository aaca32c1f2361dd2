package com.meituan.android.common.mtguard;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;

import com.xiaomi.push.h0;

import java.io.File;
import java.security.MessageDigest;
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
    /**
     * Holds the install time from the package info, not a launch time.
     */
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
        // Only the first call initialises; later contexts are ignored.
        if (sSystemContext != null) return;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sPackageName = app.getPackageName();
        sSystemContext = app;
        dataDir = app.getApplicationInfo().dataDir;
        try {
            sFirstLaunchTime = app.getPackageManager().getPackageInfo(sPackageName, 0).firstInstallTime;
        } catch (Exception e) {
            // When the package info can't be read, the current time is used instead.
            sFirstLaunchTime = System.currentTimeMillis();
        }
        MTGuardRuntime.contextWrapper = new ContextWrapperImpl(app);
    }

    /** Rooted: a release build signed with test keys, or an su binary on the device. */
    public static boolean isRoot() {
        // A test-keys build counts as rooted even with no su on the device.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true;
        for (String path : SU_PATHS) {
            // Only existence is checked; nothing is run.
            if (new File(path).exists()) return true;
        }
        return false;
    }

    /** A hooking framework is loaded in this process. */
    public static boolean hasMalware() {
        for (String name : HOOK_CLASSES) {
            try {
                // initialize false: the class is looked up without running its static initialiser.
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
        // Both must be set; with either missing no headers are made.
        if (appKey == null || secret == null) {
            return null;
        }
        try {
            // The same time string goes into the signed text and X-Sign-Time, so the receiver can
            // rebuild the signed text.
            String time = String.valueOf(System.currentTimeMillis());
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256"));
            // Each field ends with a newline and the body follows the time; a null field enters as
            // "null".
            String head = method + "\n" + url + "\n" + userAgent + "\n" + charset + "\n" + contentType + "\n" + time + "\n";
            mac.update(head.getBytes("UTF-8"));
            if (body != null) {
                mac.update(body);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal()) {
                // Lowercase hex, two digits a byte: the 32-byte HMAC gives 64 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("X-App-Key", appKey);
            headers.put("X-Sign-Time", time);
            headers.put("X-Signature", hex.toString());
            return headers;
        } catch (Exception e) {
            // Any failure, such as a missing algorithm, gives no headers rather than an exception.
            return null;
        }
    }

    /** An emulator build: generic fingerprints or the emulator's hardware names. */
    public static boolean isEmu() {
        return (Build.FINGERPRINT != null && (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")))
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
    }

    /** A system build not signed with release keys. */
    public static boolean isDarkSystem() {
        // Null TAGS counts as not signed with release keys.
        return Build.TAGS == null || !Build.TAGS.contains("release-keys");
    }

    /** Mock locations are allowed in the device settings. */
    public static boolean isVirtualLocation() {
        Context context = sSystemContext;
        String mock = context == null ? null : Settings.Secure.getString(context.getContentResolver(), "mock_location");
        // Any value but "0" counts as allowed; null, when the setting is absent or there is no
        // context, does not.
        return mock != null && !"0".equals(mock);
    }

    /** An accessibility service, the way remote-control tools drive an app, is on. */
    public static boolean isRemoteCall() {
        Context context = sSystemContext;
        // Before init there is no context and this reads false.
        return context != null && Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
    }

    /** The package the app runs as is the one it was started with. */
    public static boolean isSigCheckOK() {
        Context context = sSystemContext;
        // Before init there is no context to compare, and this reads true.
        return context == null || context.getPackageName().equals(sPackageName);
    }

    /** The app's data lives outside the system's app data folders, as in a virtual-app sandbox. */
    public static boolean inSandBox() {
        String dir = dataDir;
        // Null before init reads as not sandboxed; /data/user/0/... and /data/data/... both pass
        // as normal.
        return dir != null && !dir.startsWith("/data/data/") && !dir.startsWith("/data/user/");
    }

    /** A hooking framework is loaded in this process. */
    public static boolean isHook() {
        return hasMalware();
    }

    /** The app is debuggable or a debugger is attached. */
    public static boolean isDebug() {
        Context context = sSystemContext;
        return Debug.isDebuggerConnected()
                || (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /** An HTTP proxy is set for this process. */
    public static boolean isProxy() {
        String host = System.getProperty("http.proxyHost");
        return host != null && !host.isEmpty();
    }

    /** A hooking framework is loaded that can feed the camera other frames. */
    public static boolean isCameraHack() {
        return hasMalware();
    }

    /** The checks above as one string of 0 and 1, in the order the request token lists them. */
    public static String getEnvCheckDyn() {
        // This order fixes each flag's position. isSigCheckOK gives 1 when all is well, unlike the
        // others; hasMalware, isHook and isCameraHack make the same test, so positions 3, 9 and 12
        // always agree.
        boolean[] checks = {isEmu(), isRoot(), hasMalware(), isDarkSystem(), isVirtualLocation(), isRemoteCall(),
                isSigCheckOK(), inSandBox(), isHook(), isDebug(), isProxy(), isCameraHack()};
        StringBuilder flags = new StringBuilder();
        for (boolean check : checks) {
            flags.append(check ? '1' : '0');
        }
        return flags.toString();
    }

    /**
     * The device fingerprint: a SHA-256 over the device's build and Android id read through the
     * source's context; null while there is no source.
     */
    public static String deviceFingerprintData(h0 source) {
        // Both the source and its a_3 must be present; a_3's content resolver supplies the Android
        // id.
        if (source == null || source.a_3 == null) {
            return null;
        }
        String androidId = Settings.Secure.getString(source.a_3.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Fields joined by "|"; a null Android id enters as "null" and a hash is still made.
        String data = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.FINGERPRINT + "|" + androidId;
        try {
            StringBuilder hex = new StringBuilder();
            // SHA-256 gives 32 bytes, written as 64 lowercase hex characters.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
