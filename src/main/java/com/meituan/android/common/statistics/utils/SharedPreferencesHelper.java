package com.meituan.android.common.statistics.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The analytics SDK's own preferences: the day's upload count and when it was counted, the
 * counters and marks of the upload statistics (reported and zeroed once a launch), and the stage
 * times.
 */
public final class SharedPreferencesHelper {
    private static volatile SharedPreferencesHelper instance;
    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        preferences = context.getSharedPreferences("statistics_sdk", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesHelper getInstance(Context context) {
        // Double-checked on a volatile field, so only one instance is made and every thread sees
        // it fully built.
        if (instance == null) {
            synchronized (SharedPreferencesHelper.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    // The application context is kept, not an activity's, since this instance
                    // lives as long as the process.
                    instance = new SharedPreferencesHelper(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        // apply writes to memory at once and to disk later, so a process killed just after may
        // lose the value.
        preferences.edit().putString(key, value).apply();
    }

    public int getInteger(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setInteger(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLastSyncCountTime() {
        return getLong("last_sync_count_time", 0L);
    }

    public void setLastSyncCountTime(long timestamp) {
        setLong("last_sync_count_time", timestamp);
    }

    public int getReportUploadCount() {
        return getInteger("report_upload_count", 0);
    }

    public void setReportUploadCount(int count) {
        setInteger("report_upload_count", count);
    }

    /** Adds to one of the upload statistics' counters. */
    public synchronized void uploadStatIncrease(String key, int count) {
        // Synchronized so two calls on one key do not both read the same old count: 3 increased by
        // 2 becomes 5, and a key never set starts at 0.
        setInteger(key, getInteger(key, 0) + count);
    }

    public void markInsertFailed() {
        setInteger("has_db_insert_failed", 1);
    }

    public void markQueryFailed() {
        setInteger("has_db_query_failed", 1);
    }

    public void markDeleteFailed() {
        setInteger("has_db_delete_failed", 1);
    }
}
