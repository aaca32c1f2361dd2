package com.meituan.android.common.locate.platform.logs;

import java.util.ArrayList;

/**
 * Counters of the last gears request: how many cells and Wi-Fi results it carried and how long
 * the post took. Writers hold lock.
 */
public final class LocateStatistics {
    private static final LocateStatistics INSTANCE = new LocateStatistics();

    public final Object lock = new Object();
    public int cellCount;
    public int wifiCount;
    public long requestDuration;

    public static LocateStatistics getInstance() {
        return INSTANCE;
    }

    public void recordCellInfos(ArrayList cellInfos) {
        synchronized (lock) {
            // A null list counts as 0, the same as an empty one.
            cellCount = cellInfos == null ? 0 : cellInfos.size();
        }
    }

    public void recordWifiInfos(ArrayList wifiInfos) {
        synchronized (lock) {
            wifiCount = wifiInfos == null ? 0 : wifiInfos.size();
        }
    }

    public void recordRequestTime(long start, long end) {
        synchronized (lock) {
            // The duration is end minus start: start 1000 and end 1250 give 250.
            requestDuration = end - start;
        }
        LocateLogger.log("gears request took " + (end - start) + " ms, cells " + cellCount + ", wifis " + wifiCount);
    }
}
