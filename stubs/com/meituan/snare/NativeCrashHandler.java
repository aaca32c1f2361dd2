package com.meituan.snare;

import android.content.Context;

/**
 * Stand-in for the crash SDK's native library (NativeCrashHandler: native crash and signal ANR
 * capture, stderr redirect, fd limit, system info), which can't be had here. It loads nothing: the
 * stderr redirect moves Java's System.err (the process's native stderr can't be moved from Java),
 * the ANR handler is not installed, and the native facts are unknown.
 */
public final class NativeCrashHandler {

    private NativeCrashHandler() {
    }

    /** The stream System.err was before the redirect; null while not redirected. */
    private static java.io.PrintStream original;

    /**
     * The library points the process's stderr at the file; here Java's System.err goes there, the
     * file started afresh. 0 once redirected, -1 when the file can't be opened.
     */
    public static synchronized int redirectStderrJava(String path) {
        try {
            java.io.PrintStream file = new java.io.PrintStream(new java.io.FileOutputStream(path), true, "UTF-8");
            if (original == null) {
                original = System.err;
            }
            System.setErr(file);
            return 0;
        } catch (java.io.IOException e) {
            return -1;
        }
    }

    /** Gives System.err back; -1 when it was not redirected. */
    public static synchronized int restoreStderrJava() {
        if (original == null) {
            return -1;
        }
        java.io.PrintStream file = System.err;
        System.setErr(original);
        original = null;
        file.close();
        return 0;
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
