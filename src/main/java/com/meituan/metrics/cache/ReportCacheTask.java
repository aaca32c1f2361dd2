/*
 * Runs the storage side of ReportLimitCache's daily report counters on MetricsThreadPool. One kind
 * of task deletes per-day page-count records left from earlier days and queues a load. Another
 * reads today's page counts and daily total back into the owning cache, and the last kind writes
 * them out. All reads and writes go to the owner's CIPStorageCenter in STORAGE_ONLY scope, under a
 * per-day page-count key and a single "reportcount_v2" entry whose value holds today's start and
 * the count.
 */
package com.meituan.metrics.cache;

import android.text.TextUtils;

import androidx.media3.common.O;

import com.google.common.util.concurrent.o;
import com.google.gson.GsonBuilder;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageType;
import com.meituan.android.common.kitefly.KiteflyTypeToken;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.thread.MetricsThreadPool;

import java.util.Map;

public final class ReportCacheTask extends o {

  // 0: drop stale daily records, 1: load today's counters, otherwise: persist today's counters
  public final int mode;
  /**
   * Cache whose pageCounts, dayCount and storage every mode reads or writes; the task changes its
   * fields directly.
   */
  public final ReportLimitCache owner;

  public ReportCacheTask(ReportLimitCache owner, int mode) {
    super(2);
    this.mode = mode;
    this.owner = owner;
  }

  /**
   * Task body chosen by mode; ReportLimitCache and mode 0 itself queue these tasks on
   * MetricsThreadPool.
   */
  @Override
  public final void a() {
    switch (mode) {
        default:
            ReportLimitCache saveCache = this.owner;
            Map<String, Integer> counts = saveCache.pageCounts;
            CIPStorageCenter saveStorage = saveCache.storage;
            StorageType saveScope = StorageType.STORAGE_ONLY;
            // Page counts are written only when the map has at least one entry, so an empty map
            // leaves any record already stored for today as it is.
            if (counts != null) {
                if (counts.size() != 0 && saveStorage != null) {
                    long dayStart = TimeUtil.getDayStartMillis();
                    String json = new GsonBuilder().enableComplexMapKeySerialization().create().toJson(counts);
                    saveStorage.setString(O.i(dayStart, "reportRecord_v2_"), json, saveScope);
                }
            }
            // The total is written on every save as "<dayStart>:<count>", e.g. "D:42"; the load
            // path accepts it only while D matches today's start.
            int count = saveCache.dayCount;
            saveCache.storage.setString("reportcount_v2", TimeUtil.getDayStartMillis() + ":" + count, saveScope);
            return;
        case 1:
            ReportLimitCache loadCache = this.owner;
            CIPStorageCenter loadStorage = loadCache.storage;
            Map<String, Integer> loadedCounts = loadCache.pageCounts;
            StorageType loadScope = StorageType.STORAGE_ONLY;
            // If storage is missing, today's record is empty, or it parses to null, the cache
            // keeps its current pageCounts map.
            if (loadStorage != null) {
                String recordJson = loadStorage.getString(O.i(TimeUtil.getDayStartMillis(), "reportRecord_v2_"), "", loadScope);
                if (!TextUtils.isEmpty(recordJson)) {
                    Map<String, Integer> parsed = (Map) new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(recordJson, new KiteflyTypeToken().getType());
                    if (parsed != null) {
                        loadedCounts = parsed;
                    }
                }
            }
            loadCache.pageCounts = loadedCounts;
            int parsedCount = 0;
            String countRecord = loadStorage.getString("reportcount_v2", "", loadScope);
            if (!TextUtils.isEmpty(countRecord)) {
                // A record from an earlier day is deleted and the total restarts at 0; a malformed
                // number after the colon also yields 0.
                if (countRecord.contains(TimeUtil.getDayStartMillis() + "")) {
                    try {
                        parsedCount = Integer.parseInt(countRecord.substring(countRecord.indexOf(":") + 1));
                    } catch (Exception ignored) {
                    }
                } else {
                    loadStorage.remove("reportcount_v2", loadScope);
                }
            }
            loadCache.dayCount = parsedCount;
            return;
        case 0:
            ReportLimitCache cleanCache = this.owner;
            // The load of today's counters is queued on the pool before the sweep of old keys
            // begins.
            MetricsThreadPool.getInstance().submit(new ReportCacheTask(cleanCache, 1));
            CIPStorageCenter cleanStorage = cleanCache.storage;
            if (cleanStorage != null) {
                long todayStart = TimeUtil.getDayStartMillis();
                StorageType cleanScope = StorageType.STORAGE_ONLY;
                Map<String, ?> allMap = cleanStorage.getAll(cleanScope);
                if (allMap != null && allMap.size() > 0) {
                    for (String key : allMap.keySet()) {
                        // Keeps only today's key: with today's start D, "reportRecord_v2_D" stays
                        // and every other key with that prefix is removed.
                        if (!TextUtils.isEmpty(key) && key.startsWith("reportRecord_v2_") && !("reportRecord_v2_" + todayStart).equals(key)) {
                            cleanStorage.remove(key, cleanScope);
                        }
                    }
                }
            }
            return;
    }
  }
}
