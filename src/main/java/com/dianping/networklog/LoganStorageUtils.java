/*
 * Storage helpers for the logger: a per-day encryption flag in shared preferences, rollover
 * naming, a check for a log file in the store's active directory, and the process name, cached
 * once a lookup succeeds.
 */
package com.dianping.networklog;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dianping.logreportswitcher.utils.LogReportUtils;

import java.io.File;

public abstract class LoganStorageUtils {
    public static volatile String processName;
    public static final Object LOCK = new Object();
    public static String cachedSuffix;

    /**
     * The flag is keyed by today's start in milliseconds, passed through rolloverFileName, while
     * the file check uses the plain day name. With encrypt 1, the flag becomes 2 only if today's
     * file exists and it was nonzero, otherwise 0. Otherwise an existing file keeps its flag and a
     * missing one sets 1. Only a stored 1 returns 0: encrypt 0 with no file stores 1 and returns
     * 0.
     */
    public static int switchEncrypt(int encrypt) {
        long day = LoganUtils.currentDayMillis();
        String fileName = String.valueOf(day);
        Context context = Logan.getContext();
        SharedPreferences sp = LoganUtils.getLoganPrefs(context, "sp_encrypt");
        int fileEncrypt = sp.getInt(rolloverFileName(fileName), 0);
        if (encrypt == 1) {
            fileEncrypt = (hasLogFile(fileName) && fileEncrypt != 0) ? 2 : 0;
        } else {
            fileEncrypt = hasLogFile(fileName) ? fileEncrypt : 1;
        }
        SharedPreferences.Editor editor = LoganUtils.getLoganPrefs(context, "sp_encrypt").edit();
        editor.putInt(rolloverFileName(fileName), fileEncrypt);
        editor.apply();
        return (fileEncrypt == 1) ? 0 : 1;
    }

    /**
     * 设置文件名 rollover后缀
     */
    public static String rolloverFileName(String name) {
        return Logan.enableIncrementalUpload ? androidx.compose.foundation.text.selection.y.g(name, ".rollover") : name;
    }

    public static boolean hasLogFile(String name) {
        LogFileStore store = LoganCore.getInstance().fileStore;
        if (name == null) {
            return false;
        }
        File dir;
        // The store's usePrimaryDir flag picks the directory; a null directory counts as no file.
        if (store.usePrimaryDir) {
            dir = store.primaryDir;
        } else {
            dir = store.fallbackDir;
        }
        if (dir != null) {
            return new File(dir, name).exists();
        }
        return false;
    }


    /**
     * Double-checked locking on the volatile field. The package's own process becomes "main", and
     * a name containing ':' (character 58) keeps only what follows it, so "com.example.app:push"
     * gives "push". A null lookup is not cached, so later calls retry.
     */
    public static String getProcessName(Context context) {
        String processName = LoganStorageUtils.processName;
        if (processName == null) {
            synchronized(LoganStorageUtils.LOCK) {
                processName = LoganStorageUtils.processName;
                if (processName == null) {
                    processName = LogReportUtils.getProcessName(context);
                    if (TextUtils.equals((CharSequence)processName, (CharSequence)context.getPackageName())) {
                        processName = "main";
                        LoganStorageUtils.processName = processName;
                    }
                    else if (processName != null) {
                        final int index = processName.lastIndexOf(58);
                        if (index >= 0) {
                            processName = (LoganStorageUtils.processName = processName.substring(index + 1));
                        }
                        else {
                            LoganStorageUtils.processName = processName;
                        }
                    }
                }
            }
        }
        return processName;
    }
}
