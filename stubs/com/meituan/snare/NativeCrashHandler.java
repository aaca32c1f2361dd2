package com.meituan.snare;

import android.content.Context;

/**
 * Stand-in for the crash SDK's native library (NativeCrashHandler: native crash and signal ANR
 * capture, stderr redirect, fd limit, system info), which can't be had here. It loads nothing and
 * reports every call as not available: redirect and restore fail with -1, the ANR handler is not
 * installed, and the native facts are unknown.
 */
public final class NativeCrashHandler {

    private NativeCrashHandler() {
    }

    public static int redirectStderrJava(String path) {
        return -1;
    }

    public static int restoreStderrJava() {
        return -1;
    }

    public static int getFdLimit() {
        return -1;
    }

    public static boolean initSignalAnrHandler() {
        return false;
    }

    /** The native process ABI; null, as no native library reports it. */
    public static String aarch() {
        return null;
    }

    /** The native system info; null, as no native library reports it. */
    public static String sysInfo() {
        return null;
    }

    public static void configWebViewPackageAndVersion(Context context) {
    }
}
