package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.metricx.utils.TaggedLogger;

/**
 * Kitefly's service-level counts in the main process: how many logs were lost, too large, taken
 * by a consumer or saved, by kind, kept in the same storage as the report counts
 * ("babel-total-sla"), which loads lazily (WorkerTask kind 2, or the first count).
 */
public final class MainProcessKiteflyApi {

    public final Context context;
    public final TaggedLogger logger = MetricxLogs.getLogger();
    public volatile CIPStorageCenter slaStorage;

    public MainProcessKiteflyApi(Context context) {
        this.context = context;
    }

    public synchronized void loadSlaInfo() {
        if (slaStorage == null) {
            // The storage is opened once. Later calls reuse it.
            slaStorage = CIPStorageCenter.instance(context, "babel-total-sla", 2);
        }
    }

    /** Adds amount to the count stored under key. */
    public synchronized void addCount(int amount, String key) {
        // Each write loads the storage first, so counting works even before WorkerTask has loaded
        // it.
        loadSlaInfo();
        // The read and the write happen under this object's lock. A missing key counts as 0.
        // Example: stored 3 plus amount 2 gives 5.
        slaStorage.setInteger(key, slaStorage.getInteger(key, 0) + amount);
    }

    public synchronized void setCount(int count, String key) {
        loadSlaInfo();
        // This overwrites the stored value rather than adding to it.
        slaStorage.setInteger(key, count);
    }
}
