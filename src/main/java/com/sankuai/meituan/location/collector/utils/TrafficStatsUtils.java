package com.sankuai.meituan.location.collector.utils;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.TrafficStats;

import com.meituan.metrics.traffic.TrafficStatsBase;
import com.meituan.metrics.util.TrafficSnapshot;

/**
 * Reads the app's own network traffic from the system: its sent and received bytes since boot
 * (TrafficStats), and from the system's usage records (NetworkStatsManager, the app's own uid)
 * the Wi-Fi and mobile bytes, split by whether the app was in the foreground; where those records
 * can't be read the split stays 0.
 */
public final class TrafficStatsUtils {

    private TrafficStatsUtils() {
    }

    public static TrafficStatsBase createTrafficStats(Context context) {
        return new UidTrafficStats(context);
    }

    static final class UidTrafficStats extends TrafficStatsBase {
        private final Context context;

        UidTrafficStats(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public void processStats(TrafficSnapshot snapshot, Boolean z) {
            // TrafficStats returns -1 (UNSUPPORTED) when counts are unavailable; clamping makes
            // that 0, so the total is never negative.
            snapshot.txBytes = Math.max(TrafficStats.getUidTxBytes(uid), 0L);
            snapshot.rxBytes = Math.max(TrafficStats.getUidRxBytes(uid), 0L);
            snapshot.total = snapshot.txBytes + snapshot.rxBytes;
            // A failure here is logged and keeps tx, rx and total; buckets already read before it
            // stay added.
            try {
                NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
                readBuckets(manager, ConnectivityManager.TYPE_WIFI, snapshot);
                readBuckets(manager, ConnectivityManager.TYPE_MOBILE, snapshot);
            } catch (Throwable e) {
                android.util.Log.w("TrafficStatsUtils", "usage records unreadable", e);
            }
        }

        private void readBuckets(NetworkStatsManager manager, int networkType, TrafficSnapshot snapshot) throws Exception {
            // The summary runs from the epoch to now and covers every uid on the device; the loop
            // keeps only this app's buckets.
            NetworkStats stats = manager.querySummary(networkType, null, 0L, System.currentTimeMillis());
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            while (stats.hasNextBucket()) {
                stats.getNextBucket(bucket);
                if (bucket.getUid() != uid) {
                    continue;
                }
                // Example: a mobile background bucket of 100 tx and 50 rx bytes adds 150 to
                // mobileBytes, backgroundMobileBytes and backgroundBytes.
                long bytes = bucket.getTxBytes() + bucket.getRxBytes();
                // Any state other than foreground, the default state included, counts as
                // background.
                boolean background = bucket.getState() != NetworkStats.Bucket.STATE_FOREGROUND;
                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    // Only mobile bytes get a background tx/rx split; Wi-Fi bytes go into the
                    // total and the foreground or background count.
                    snapshot.wifiBytes += bytes;
                } else {
                    snapshot.mobileBytes += bytes;
                    if (background) {
                        snapshot.backgroundMobileBytes += bytes;
                        snapshot.txBgMobileBytes += bucket.getTxBytes();
                        snapshot.rxBgMobileBytes += bucket.getRxBytes();
                    }
                }
                if (background) {
                    snapshot.backgroundBytes += bytes;
                } else {
                    snapshot.foregroundBytes += bytes;
                }
            }
            stats.close();
        }
    }
}
