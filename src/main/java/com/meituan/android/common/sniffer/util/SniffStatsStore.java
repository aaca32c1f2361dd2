/*
 * Buffers counters in two maps and writes them to SharedPreferences in batches: saveIfDue decides
 * when, and flush writes. The editor must be set before flush runs while enabled, and nothing is
 * written while the static switch is off.
 */
package com.meituan.android.common.sniffer.util;

import android.content.SharedPreferences;

import com.meituan.metrics.util.TimeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 计数的内存缓存，按时间间隔或缓存条数批量写入 SharedPreferences。
 * 落盘受 {@link #enabled} 开关控制。
 */
public final class SniffStatsStore {

    private static final long SAVE_INTERVAL_MS = 30 * 1000;
    /**
     * Together these limits cause a write once 30,000 ms have passed since the last one, or once
     * either map holds 100 keys.
     */
    private static final int SAVE_BATCH_SIZE = 100;

    public static final SniffStatsStore instance = new SniffStatsStore();

    // ====== Prefs 字段 ======
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public HashMap<String, Integer> pendingCounts = new HashMap<>();
    public HashMap<String, Integer> pendingTotals = new HashMap<>();
    public String reportDate = "";
    public long lastSaveTime;

    /** 持久化落盘开关，默认关闭。 */
    public static volatile boolean enabled = false;

    public final void saveIfDue() {
        // 距上次落盘不足间隔且缓存未满时暂不落盘
        long now = TimeUtil.currentTimeMillisSNTP();
        // Because lastSaveTime starts at 0, the first call flushes. Later, a call 20 s after a
        // save with 99 keys in each map returns early.
        if (now - lastSaveTime < SAVE_INTERVAL_MS
                && pendingCounts.size() < SAVE_BATCH_SIZE
                && pendingTotals.size() < SAVE_BATCH_SIZE) {
          return;
        }
        flush();
    }

    /** 将 pending 数据写入 prefs 并 apply */
    public final void flush() {
          if (!enabled) {
            return; // 落盘开关关闭：不写入 prefs，也不更新 lastSaveTime
          }
            for (Map.Entry<String, Integer> entry : pendingCounts.entrySet()) {
                editor.putInt(entry.getKey(), entry.getValue());
            }
            pendingCounts.clear();
            // Totals are written after counts, so a key found in both maps keeps the total's
            // value.
            for (Map.Entry<String, Integer> entry : pendingTotals.entrySet()) {
                editor.putInt(entry.getKey(), entry.getValue());
            }
            pendingTotals.clear();
            editor.putString("report_date", reportDate);
            editor.apply();

            lastSaveTime = TimeUtil.currentTimeMillisSNTP();
    }
}
