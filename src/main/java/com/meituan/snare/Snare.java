package com.meituan.snare;

import android.content.Context;

import com.meituan.android.common.metricx.helpers.AppLifecycle;
import com.meituan.crashreporter.crash.CrashHandler;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Catches the app's uncaught Java exceptions once its config enables it, through JavaCrashHandler
 * (which writes the tombstone), and has StderrWatchdog keep the run's stderr in its .stderr file: each crash's stack and the fields its collectors add go to the
 * crash handler, and the crash then goes on to the handler that was installed before.
 */
public final class Snare {

    public static final Snare INSTANCE = new Snare();

    public final CopyOnWriteArrayList<ExtraInfoCollector> listeners = new CopyOnWriteArrayList<>();
    public Context context;
    public SnareConfig config;
    public Thread.UncaughtExceptionHandler previousHandler;
    public volatile boolean installed;

    private Snare() {
    }

    public synchronized void init(Context context, SnareConfig config) {
        // A repeated init after installing is ignored, so the handler is never chained to itself.
        // A disabled or null config installs nothing.
        if (installed || config == null || !config.enabled) {
            return;
        }
        this.context = context;
        this.config = config;
        CrashFileManager.INSTANCE.init(context);
        HornConfigHandler.INSTANCE.init(context);
        StderrWatchdog watchdog = StderrWatchdog.INSTANCE;
        watchdog.config = config;
        // Stderr goes to this session's own file, tombstone_<session>.stderr in files/snare.
        watchdog.stderrPath = CrashFileManager.INSTANCE.buildFilePath(CrashFileManager.INSTANCE.sessionId, ".stderr");
        watchdog.startRedirect();
        JavaCrashHandler handler = JavaCrashHandler.INSTANCE;
        handler.context = context;
        handler.crashConfig = config;
        // The earlier default handler is kept on both objects, so each crash can be passed on to
        // it after recording.
        handler.previousHandler = previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(handler);
        // This is set only once the handler is in place, so an exception above leaves init
        // repeatable.
        installed = true;
        // The remote config is applied after installing and can only change the config object
        // already given.
        new HornConfigRunnable(HornConfigHandler.INSTANCE).run();
    }

    public void addListener(ExtraInfoCollector listener) {
        if (listener != null) {
            // Null is ignored. addIfAbsent keeps one entry per collector, so no collector is asked
            // twice for a crash.
            listeners.addIfAbsent(listener);
        }
    }

    /** The fields every collector adds for this crash; a later collector wins on a shared key. */
    public Map<String, String> collect(String stackTrace, boolean background) {
        Map<String, String> info = new LinkedHashMap<>();
        for (ExtraInfoCollector listener : listeners) {
            try {
                Map<String, String> fields = listener.collect(stackTrace, background);
                if (fields != null) {
                    info.putAll(fields);
                }
            } catch (Throwable ignored) {
                // One failing collector leaves the others' fields in the report.
            }
        }
        return info;
    }

    /** Hands thread's crash to the crash handler and tells the collectors it is done. */
    public void report(Thread thread, String stackTrace) {
        try {
            boolean background = !AppLifecycle.dispatcher.isForeground();
            // Fields are collected before onCrash, and each collector's onFinish follows only
            // after it.
            CrashHandler.getInstance().onCrash(thread, "java", stackTrace, collect(stackTrace, background), background);
            for (ExtraInfoCollector listener : listeners) {
                listener.onFinish(stackTrace, background);
            }
        } catch (Throwable ignored) {
            // A failure while recording never hides the crash from the previous handler.
        }
    }
}
