/*
 * Static helpers for the log-report switcher. They lazily compute and cache the process name, the
 * main-process flag and the version name, build request parameters from a LogReportConfig, open a
 * SharedPreferences store using the context in LogReportGlobals.state, and decompress gzip data.
 * Each cached value lives in a static field. getProcessName and isMainProcess read their volatile
 * fields before taking a lock, and getPrefs checks its field again inside its lock. isMainProcess
 * depends on getProcessName and getVersionCode on getVersionName. The three pref accessors depend
 * on getPrefs, so they do nothing until the global state carries a context.
 */
package com.dianping.logreportswitcher.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.logreportswitcher.LogReportConfig;
import com.dianping.logreportswitcher.LogReportGlobals;
import com.meituan.metrics.SwitchState;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public abstract class LogReportUtils {

    public static final Object prefsLock = new Object();
    /**
     * Opened lazily by getPrefs, and stays null until LogReportGlobals.state has a context.
     */
    public static volatile SharedPreferences prefs;
    public static final Object processLock = new Object();
    public static volatile String processName;
    public static final Object versionLock = new Object();
    public static volatile Boolean mainProcess;
    public static String versionName;


    /**
     * 获取当前进程名
     */
    public static String getProcessName(Context context) {
        // Fast path without the lock; a cached null falls through and is recomputed.
        if ((processName != null)) {
            return processName;
        }
        // There is no second check inside the lock, so callers that both saw null each scan the
        // process list.
        synchronized (processLock) {
            String name = null;
            if (context != null) {
                try {
                    int pid = android.os.Process.myPid();
                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
                    // Picks the running process whose pid equals ours; with no match, a null
                    // context or an exception, the name stays null.
                    if ((list != null) && (list.size() > 0)) {
                        for (ActivityManager.RunningAppProcessInfo localRunningAppProcessInfo : list) {
                            if ((localRunningAppProcessInfo != null) && (localRunningAppProcessInfo.pid == pid)) {
                                name = localRunningAppProcessInfo.processName;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            processName = name;
            return name;
        }
    }

    /**
     * 构造logreport上报的参数
     */
    public static HashMap buildReportParams(Context context, LogReportConfig switchState) {
        HashMap<String, String> requestParams = new HashMap<>();

        if (switchState != null) {
            // Added only when a config is given; a null or empty union id is sent as the text
            // "null".
            requestParams.put("unionId", TextUtils.isEmpty(switchState.getUnionId()) ? "null" : switchState.getUnionId());
        }

        try {
            String appName = "";

            if (context != null) {
                try {
                    PackageManager cm = context.getPackageManager();
                    ApplicationInfo ai = cm.getApplicationInfo(
                            context.getPackageName(), PackageManager.GET_META_DATA);
                    // The versionName parameter carries the APP_NAME manifest meta-data, not the
                    // package version; missing meta-data or a missing key leaves "".
                    String name = ai.metaData.getString("APP_NAME");
                    appName = (name == null) ? "" : name;
                } catch (Exception e) {
                }
            }
            requestParams.put("versionName", appName);
        } catch (Exception e) {
            SwitchState state = LogReportGlobals.state;
            if (state.isDebug()) {
                Log.getStackTraceString(e);
            }
        }

        return requestParams;
    }

    /**
     * 获取本地缓存 SharedPreferences
     */
    public static SharedPreferences getPrefs() {
        // Double-checked on the volatile field; without a context in the global state it returns
        // the current value, which is null before the first open.
        if (prefs == null) {
            SwitchState state = LogReportGlobals.state;
            Context _context = (Context) state.context;
            if (_context != null) {
                synchronized (prefsLock) {
                    if (prefs == null) {
                        try {
                            // A RuntimeException here leaves prefs null, so the next call tries
                            // again.
                            prefs = _context.getSharedPreferences("logreportswitcher.config", Context.MODE_PRIVATE);
                        } catch (RuntimeException re) {
                        }
                    }
                    return prefs;
                }
            }
        }
        return prefs;
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context) {
        if (context != null) {
            try {
                String versionName = getVersionName(context);
                // Takes the first run of digits and dots and drops the dots: "8.2.1-beta" gives
                // 821 and "10.12.0" gives 10120, "1.23" and "12.3" both give 123, and a run too
                // long for an int throws and yields 0.
                Pattern pattern = Pattern.compile("(\\d+\\.?)+");

                Matcher matcher = pattern.matcher(versionName);
                if (matcher.find()) {
                    return Integer.parseInt(matcher.group().replace(".", ""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 获取版本名称
     */
    public static synchronized String getVersionName(Context context) {
        // An empty cached name is fetched again, so after a failed lookup every call retries.
        if (TextUtils.isEmpty(versionName)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Never returns null: a failed lookup, including one with a null context, gives "".
        if (versionName == null) {
            versionName = "";
        }
        return versionName;
    }


    /**
     * 是否是主进程
     */
    public static boolean isMainProcess(Context context) {
        if (mainProcess != null) {
            return mainProcess;
        }

        // Compares our process name with the application's default process name.
        synchronized (versionLock) {
            if (context != null) {
                String processName = getProcessName(context);
                // A null context or an unknown name returns false without caching, so a later call
                // can still decide.
                if (processName == null) {
                    return false;
                }

                mainProcess = processName.equals(context.getApplicationInfo().processName);
                return mainProcess;
            }
        }

        return false;
    }

    public static void removePref(String key) {
        SharedPreferences p = getPrefs();
        // apply updates memory at once and writes to disk asynchronously; with no prefs the call
        // does nothing.
        if (p != null) {
            p.edit().remove(key).apply();
        }
    }

    /** The stored text under key; "" when none is stored or prefs could not be opened. */
    public static String getPref(String key) {
        SharedPreferences p = getPrefs();
        return p == null ? "" : p.getString(key, "");
    }

    public static void putPref(String key, String value) {
        SharedPreferences p = getPrefs();
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
    }

    /**
     * 解压缩
     */
    public static byte[] gunzip(byte[] compress) throws IOException {
        // Null or empty input gives null rather than an empty array.
        if (compress == null || compress.length == 0) {
            return null;
        }
        GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(compress));
        ByteArrayOutputStream out = new ByteArrayOutputStream(16384);
        byte[] bs = new byte[4096];
        int i;
        // Copies up to 4096 bytes at a time until read reports end of stream; input that is not
        // gzip throws IOException.
        while ((i = gis.read(bs)) > 0) {
            out.write(bs, 0, i);
        }
        gis.close();
        out.close();
        return out.toByteArray();
    }

}
