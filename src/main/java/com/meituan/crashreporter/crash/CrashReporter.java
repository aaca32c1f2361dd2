package com.meituan.crashreporter.crash;

import android.content.Context;

import com.meituan.crashreporter.DefaultCrashConfig;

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
}
