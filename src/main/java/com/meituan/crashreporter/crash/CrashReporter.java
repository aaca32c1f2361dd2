package com.meituan.crashreporter.crash;

import android.content.Context;

import com.meituan.crashreporter.DefaultCrashConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The crash reporter of the process: the start-up gives it the context and the config it reads
 * its settings from.
 */
public final class CrashReporter {

    private static volatile CrashReporter instance;

    /** Reports every 5 s instead of every 60 s. */
    public static volatile boolean debugMode;
    public static volatile boolean is64Bit;
    public static volatile Object reportLogger;

    public volatile Context context;
    public volatile DefaultCrashConfig crashConfig;

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    public DefaultCrashConfig settings() {
        return crashConfig;
    }

    /**
     * Keeps a caught exception that a part reports under its name as a crash of type "java", so it
     * goes out with the next report round.
     */
    public void reportCrash(String name, Throwable error) {
        Map<String, String> info = new HashMap<>();
        info.put("reportName", name);
        CrashHandler.getInstance().onCrash(Thread.currentThread(), "java", android.util.Log.getStackTraceString(error), info, false);
    }

    /**
     * Keeps how the previous run ended, as the system recorded it, as a crash of type "exit"; an
     * exit while not in the foreground (importance above 100) counts as a background one.
     */
    public void reportExitInfo(android.app.ApplicationExitInfo exitInfo) {
        Map<String, String> info = new HashMap<>();
        info.put("reason", String.valueOf(exitInfo.getReason()));
        info.put("status", String.valueOf(exitInfo.getStatus()));
        info.put("pid", String.valueOf(exitInfo.getPid()));
        info.put("processName", String.valueOf(exitInfo.getProcessName()));
        info.put("exitTime", String.valueOf(exitInfo.getTimestamp()));
        CrashHandler.getInstance().onCrash(Thread.currentThread(), "exit", String.valueOf(exitInfo.getDescription()), info, exitInfo.getImportance() > 100);
    }
}
