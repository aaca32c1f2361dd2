package com.meituan.crashreporter.crash;

import android.content.Context;

import com.meituan.android.common.metricx.helpers.AppContextHolder;
import com.meituan.crashreporter.DefaultCrashConfig;
import com.sankuai.common.utils.ProcessUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The crash reporter of the process: the start-up gives it the context and the config it reads
 * its settings from.
 *
 * Built with an owner (the background-exception StateManager), it is instead a view of the
 * process's state record, numbered values kept for the background-exception report: this run's
 * record, or with useSecondary the one the previous run left in the process's state file
 * (files/tombstone/PROCESS.stat). Every view of a kind shares the same values; this run's record
 * is written to the file on persistConfig, or a moment after scheduleDelayedTask.
 */
public final class CrashReporter {
    /**
     * Changes made within this second after scheduleDelayedTask go out in one write.
     */
    static final long PERSIST_DELAY_MS = 1000L;
    /**
     * Also the lock that guards both records and the scheduling flag.
     */
    private static final JSONObject CURRENT_STATE = new JSONObject();
    /**
     * Loaded from the file by the first view built with an owner, then kept for the process. It is
     * never written back.
     */
    private static JSONObject savedState;
    private static ScheduledExecutorService persister;
    private static boolean persistScheduled;

    public final Object owner;
    public final boolean useSecondary;

    /**
     * Volatile for the double-checked locking below, so no thread sees the reference before
     * construction has finished.
     */
    private static volatile CrashReporter instance;

    /** Reports every 5 s instead of every 60 s. */
    public static volatile boolean debugMode;
    public static volatile boolean is64Bit;
    public static volatile Object reportLogger;

    public volatile Context context;
    public volatile DefaultCrashConfig crashConfig;

    private CrashReporter() {
        this.owner = null;
        this.useSecondary = false;
    }

    public CrashReporter(Object owner, boolean useSecondary) {
        this.owner = owner;
        this.useSecondary = useSecondary;
        // Only the first view reads the file. Later views share that record even if the file has
        // changed since.
        synchronized (CURRENT_STATE) {
            if (savedState == null) {
                savedState = readStateFile();
            }
        }
    }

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
        // The name goes in the info under "reportName". The crash is kept only while CrashHandler
        // is enabled and has a collector.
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
        // ApplicationExitInfo needs API 30. Importance 100 is foreground; for example 125
        // (foreground service) or 400 (cached) count as background.
        CrashHandler.getInstance().onCrash(Thread.currentThread(), "exit", String.valueOf(exitInfo.getDescription()), info, exitInfo.getImportance() > 100);
    }

    static File stateFile() {
        Context context = AppContextHolder.INSTANCE.context;
        // One file per process name, so processes don't overwrite each other's record. Null before
        // the app context is held.
        return context == null ? null : new File(context.getFilesDir(), "tombstone/" + ProcessUtils.getCurrentProcessName() + ".stat");
    }

    private static JSONObject readStateFile() {
        File file = stateFile();
        try {
            // A missing file also has length 0, so a missing or empty file gives an empty record
            // instead of a parse error.
            if (file != null && file.length() > 0) {
                return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            android.util.Log.w("CrashReporter", "state file unreadable", e);
        }
        return new JSONObject();
    }

    private JSONObject state() {
        // A view with useSecondary comes only from the public constructor, which has loaded
        // savedState, so this is never null there.
        return useSecondary ? savedState : CURRENT_STATE;
    }

    public void putValue(int key, Object value) {
        synchronized (CURRENT_STATE) {
            try {
                // Keys are the number as text; for example, key 7 is stored as "7". A NaN or
                // infinite double throws JSONException and is logged, not kept.
                state().put(String.valueOf(key), value);
            } catch (JSONException e) {
                android.util.Log.w("CrashReporter", "state value " + key + " not kept", e);
            }
        }
    }

    public long optLong2(int key, long fallback) {
        synchronized (CURRENT_STATE) {
            // A missing or non-numeric value gives the fallback. Stored text such as "12" reads as
            // 12.
            return state().optLong(String.valueOf(key), fallback);
        }
    }

    public double optDouble2(int key) {
        synchronized (CURRENT_STATE) {
            // -1 when the key is missing or its value is not numeric.
            return state().optDouble(String.valueOf(key), -1d);
        }
    }

    public String optString2(int key, String fallback) {
        synchronized (CURRENT_STATE) {
            // A stored number comes back as its text.
            return state().optString(String.valueOf(key), fallback);
        }
    }

    public String getJsonString() {
        synchronized (CURRENT_STATE) {
            return state().toString();
        }
    }

    /** A copy of the previous run's record (secondary) or of this run's. */
    public JSONObject getJsonCopy(boolean secondary) {
        synchronized (CURRENT_STATE) {
            try {
                // Copied by reparsing the text, so changes to the copy don't reach the shared
                // record.
                return new JSONObject((secondary ? savedState : CURRENT_STATE).toString());
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
    }

    /** Writes this run's record to the state file now. */
    public void persistConfig() {
        File file = stateFile();
        if (file == null) {
            return;
        }
        String text;
        synchronized (CURRENT_STATE) {
            // Cleared before taking the text, so a change made after this point schedules a new
            // write instead of being lost.
            persistScheduled = false;
            text = CURRENT_STATE.toString();
        }
        try {
            file.getParentFile().mkdirs();
            // Replaces the file whole with this run's record.
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            android.util.Log.w("CrashReporter", "state file not written", e);
        }
    }

    /** Writes this run's record a moment later; changes made meanwhile go out in the same write. */
    public void scheduleDelayedTask() {
        synchronized (CURRENT_STATE) {
            // A write is already pending. It reads the record when it runs, so it carries this
            // change too.
            if (persistScheduled) {
                return;
            }
            persistScheduled = true;
            if (persister == null) {
                // Created on the first schedule and reused for every later one.
                persister = Executors.newSingleThreadScheduledExecutor();
            }
            persister.schedule(this::persistConfig, PERSIST_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }
}
