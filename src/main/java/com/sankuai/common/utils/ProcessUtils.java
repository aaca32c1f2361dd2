package com.sankuai.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.util.List;

/**
 * Names the process this code runs in and tells whether it is the app's main process.
 */
public final class ProcessUtils {
    /**
     * Only a non-empty name is stored, so a failed lookup is retried on the next call. volatile
     * makes a stored name visible to other threads.
     */
    private static volatile String currentProcessName;

    private ProcessUtils() {
    }

    public static String getCurrentProcessName() {
        return getCurrentProcessName(null);
    }

    /** The name of this process; {@code context} may be null. The first name found is kept. */
    public static String getCurrentProcessName(Context context) {
        String name = currentProcessName;
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        // Application.getProcessName exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        // The activity-manager lookup needs a context. With null, the lookup goes straight to
        // /proc.
        if (TextUtils.isEmpty(name) && context != null) {
            name = fromActivityManager(context);
        }
        if (TextUtils.isEmpty(name)) {
            name = fromCmdline();
        }
        if (!TextUtils.isEmpty(name)) {
            currentProcessName = name;
        }
        return name;
    }

    /**
     * Whether this is the main process: its name is the package name, or, without a context,
     * a name with no ":" suffix.
     */
    public static boolean isMainProcess(Context context) {
        String name = getCurrentProcessName(context);
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (context != null) {
            return name.equals(context.getPackageName());
        }
        // Without a context, "app:push" counts as a secondary process and "app" as the main one.
        return !name.contains(":");
    }

    public static boolean is64Bit() {
        return Process.is64Bit();
    }

    private static String fromActivityManager(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info != null && info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    private static String fromCmdline() {
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");
            // cmdline holds the arguments separated by NUL bytes, and the first is the process
            // name. Anything past 256 bytes is cut off.
            byte[] buffer = new byte[256];
            // An empty file makes read return -1, which leaves end at 0 and the result null.
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buffer, 0, end).trim() : null;
        } catch (Throwable ignored) {
            return null;
        } finally {
            NumberUtils.closeQuietly(in);
        }
    }
}
