package com.dianping.networklog;

import android.content.Context;
import android.os.Looper;
import android.os.Process;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's log: each entry is one JSON line (content, type, time, thread, tags) in the day's
 * file in LoganCore's dir, named by the day's first millisecond. Entries written before init are
 * kept in memory and written at init, up to MAX_EARLY of them.
 */
public final class Logan {

    /** The type of Logan's own entries. */
    public static final int INNER_LOG = 1;
    static final int MAX_EARLY = 1000;

    public static volatile boolean debug;
    public static volatile boolean enableIncrementalUpload;
    public static volatile UploadStatusListener uploadStatusListener;
    public static volatile LogWriteListener logWriteListener;

    /** Upload key to the task id the server gave it. */
    public static final ConcurrentHashMap<String, String> taskIds = new ConcurrentHashMap<>();

    static Context context;
    static int appId;
    static int appSource;
    static String appVersion;
    private static final List<JSONObject> early = new ArrayList<>();

    private Logan() {
    }

    public static synchronized void init(Context context, int appId, int appSource, String appVersion, Object errorMapper) {
        // Keeps the application context when there is one, so the static field doesn't hold a
        // shorter-lived one.
        Context app = context.getApplicationContext();
        Logan.context = app != null ? app : context;
        Logan.appId = appId;
        Logan.appSource = appSource;
        Logan.appVersion = appVersion;
        // The dirs are opened before the early entries are replayed, so those writes have a place
        // to go.
        LoganCore.getInstance().open(Logan.context);
        // Each early entry keeps its own time, so it lands in the file of the day it was made.
        // Init and write share the class lock, so later entries never come before them.
        for (JSONObject entry : early) {
            append(entry);
        }
        early.clear();
    }

    public static Context getContext() {
        return context;
    }

    /** The file of the day the time falls on. */
    public static File logFile(long time) {
        DateFormat format = LoganUtils.getDateFormat();
        long day;
        try {
            // Formatting keeps only the day and parsing gives back its first millisecond, so one
            // day's entries share a file. If the format's zone is UTC, 90,000,000 gives
            // 86,400,000. A parse failure gives file "0".
            day = format.parse(format.format(new Date(time))).getTime();
        } catch (ParseException e) {
            day = 0;
        }
        return new File(LoganCore.getInstance().fileStore.dir(), String.valueOf(day));
    }

    public static void w(String content, int type) {
        w(content, type, null);
    }

    public static void w(String content, int type, String[] tags) {
        JSONObject entry = entry(content, type, System.currentTimeMillis());
        try {
            if (tags != null) {
                // A null tags array leaves the key out.
                entry.put("tags", new JSONArray(tags));
            }
        } catch (JSONException ignored) {
            // The entry is kept without its tags.
        }
        write(entry);
    }

    /** Writes an entry with its own time and fields, as a record kept earlier is written again. */
    public static void s(String tag, String message, int type, long timestamp, String extra, boolean internal, String stackTrace, int flag) {
        JSONObject entry = entry(message, type, timestamp);
        try {
            // In org.json, putting a null removes the key, so a null tag, extra or stack is left
            // out.
            entry.put("tag", tag);
            entry.put("extra", extra);
            entry.put("internal", internal);
            entry.put("stack", stackTrace);
            entry.put("flag", flag);
        } catch (JSONException ignored) {
            // The entry is kept with the fields it has.
        }
        write(entry);
    }

    private static JSONObject entry(String content, int type, long time) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("c", content);
            entry.put("f", type);
            entry.put("l", time);
            entry.put("n", Thread.currentThread().getName());
            entry.put("i", Process.myTid());
            entry.put("m", Looper.myLooper() == Looper.getMainLooper());
        } catch (JSONException ignored) {
            // Only unrepresentable numbers fail here, and none are written.
        }
        return entry;
    }

    private static synchronized void write(JSONObject entry) {
        if (context == null) {
            // Before init, entries past MAX_EARLY are dropped.
            if (early.size() < MAX_EARLY) {
                early.add(entry);
            }
            return;
        }
        append(entry);
    }

    private static void append(JSONObject entry) {
        File file = logFile(entry.optLong("l"));
        // Makes the dir again if it was removed after open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write((entry.toString() + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Entries from w have no tag, so the listener gets "" with status -1.
            onListenerLogWriteStatus(entry.optString("tag"), -1);
        }
    }

    /** Records the task id the server gave an upload; a null id forgets the key. */
    public static void notify(String key, String taskId) {
        // ConcurrentHashMap takes no null keys or values, which is why a null key is ignored and a
        // null id removes the entry.
        if (key == null) {
            return;
        }
        if (taskId == null) {
            taskIds.remove(key);
        } else {
            taskIds.put(key, taskId);
        }
    }

    public static void onListenerUploadLogStatus(String uuid, int status) {
        // Read once, so a listener cleared on another thread between the check and the call can't
        // cause a null dereference.
        UploadStatusListener listener = uploadStatusListener;
        if (listener != null) {
            listener.onLisenterUploadLogStatus(uuid, status);
        }
    }

    public static void onListenerLogWriteStatus(String tag, int status) {
        LogWriteListener listener = logWriteListener;
        if (listener != null) {
            listener.onLogWriteStatus(status, tag);
        }
    }
}
