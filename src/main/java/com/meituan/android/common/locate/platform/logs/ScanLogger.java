/*
 * Classifies how old WiFi and cell scan entries are, and sorts delays and timings into three
 * buckets around fixed thresholds. A lazily created shared instance holds a lock plus the last
 * record time and call count for each scan type. Each record method reads boot-relative seconds.
 * On the first call, or after a gap of more than 240 s, it buckets every entry's age around 61 s.
 * It then stores the time and bumps the count. The other methods bucket their inputs under the
 * same lock.
 */
package com.meituan.android.common.locate.platform.logs;

import android.net.wifi.ScanResult;
import android.os.SystemClock;

import com.meituan.android.common.locate.model.MTCellInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 扫描日志打点
 */

public final class ScanLogger extends com.dianping.dataservice.a {

    /**
     * Volatile so that the unlocked null check in getInstance sees a fully initialised object.
     */
    public static volatile ScanLogger instance;

    /**
     * Monitor taken by every record and log method; it is created in getInstance before the
     * instance is published.
     */
    public Object lock;
    /**
     * Record times are whole seconds since boot. The counts say how many times each record method
     * has run, and zero means it has not run yet.
     */
    public long cellScanTime;
    public long wifiScanTime;
    public int wifiScanCount;
    public int cellScanCount;

    public static ScanLogger getInstance() {
        if (instance == null) {
            synchronized (ScanLogger.class) {
                if (instance == null) {
                    // All fields are set on a local object before it is assigned to instance, so
                    // no thread can see it half built.
                    ScanLogger i = new ScanLogger();
                    i.lock = new Object();
                    i.cellScanTime = 0;
                    i.wifiScanTime = 0;
                    i.wifiScanCount = 0;
                    i.cellScanCount = 0;
                    instance = i;
                }
            }
        }

        return instance;
    }

    /**
     * 记录wifi扫描时间
     * */
    public final void recordWifiScan(ArrayList<ScanResult> wifiList) {
        // Whole seconds since boot; for example, 500000 ms elapsed gives 500.
        long bestAgeSecond = SystemClock.elapsedRealtime() / 1000L;

        synchronized (lock) {
            // Entries are examined only on the first call or when more than 240 s have passed
            // since the last call; at exactly 240 s they are skipped.
            if (wifiScanCount == 0 ||
                    bestAgeSecond - wifiScanTime > 240L) {

                Iterator<ScanResult> iterator = wifiList.iterator();
                while (iterator.hasNext()) {
                    ScanResult i = iterator.next();
                    // ScanResult.timestamp is in microseconds
                    long ageSecond = bestAgeSecond - i.timestamp / 1000000L;
                    if (ageSecond < 0)
                        continue;

                    int category;
                    // Ages under 61 s give -1, exactly 61 s gives 0 and older ages give 1, so age
                    // 70 gives 1.
                    if (ageSecond < 61) {
                        category = -1;
                    } else if (ageSecond == 61) {
                        category = 0;
                    } else {
                        category = 1;
                    }
                }
            }
        }

        // Stored on every call, even when the list was not walked, so only a gap of more than 240
        // s between consecutive calls walks it again.
        wifiScanTime = bestAgeSecond;
        wifiScanCount++;
    }

    /**
     * 记录cell扫描时间
     * */
    public final void recordCellScan(ArrayList<MTCellInfo> cellList) {
        long bestAgeSecond = SystemClock.elapsedRealtime() / 1000L;

        synchronized (lock) {
            if (cellScanCount == 0 ||
                    bestAgeSecond - this.cellScanTime > 240L) {

                Iterator<MTCellInfo> iterator = cellList.iterator();
                while (iterator.hasNext()) {
                    MTCellInfo i = iterator.next();
                    // cell timestamp is in nanoseconds
                    long timeSecond = i.timestamp / 1000000000L;
                    long ageSecond = bestAgeSecond - timeSecond;
                    // Timestamps under one second, zero included, are skipped along with entries
                    // newer than now.
                    if (timeSecond == 0L || ageSecond < 0)
                        continue;

                    int category;
                    if (ageSecond < 61) {
                        category = -1;
                    } else if (ageSecond == 61) {
                        category = 0;
                    } else {
                        category = 1;
                    }
                }
            }
        }

        // As with WiFi, this is stored on every call, so the 240 s window restarts each time.
        this.cellScanTime = bestAgeSecond;
        this.cellScanCount++;
    }

    /**
     * 记录延迟打点
     * */
    public final void logDelay(long batchInterval) {
        synchronized (lock) {
            // Only intervals above 180 reach the bucketing, and the 90 and 120 checks add no
            // further case. After that, 200 gives -1, 240 gives 0 and 300 gives 1.
            if (batchInterval > 90) {
                if (batchInterval > 120) {
                    if (batchInterval > 180) {
                        int category;
                        if (batchInterval < 240L) {
                            category = -1;
                        } else if (batchInterval == 240L) {
                            category = 0;
                        } else {
                            category = 1;
                        }
                    }
                }
            }
        }
    }

    public final void logCountTriple(int clusterCount, int bestCount, int minWifiCount) {
        synchronized (lock) {

        }
    }

    public final void logTimingPair(long seenAvgSys, long bestSeenSys) {
        synchronized (lock) {
            // The gap is divided by 1000 and truncated toward zero. For example, 5000 and 7500
            // give 2, which maps to 1. A gap of 1500 gives 0, and a gap under 1000 or a negative
            // one gives -1.
            long batchInterval = (bestSeenSys - seenAvgSys) / 1000L;
            int category;
            if (batchInterval < 1) {
                category = -1;
            } else if (batchInterval == 1) {
                category = 0;
            } else {
                category = 1;
            }
        }
    }

    public final void logTimingQuad(long batchInterval, long seenAvgSys, long firstSeenSys, long bestSeenSys) {
        synchronized (lock) {

        }
    }
}
