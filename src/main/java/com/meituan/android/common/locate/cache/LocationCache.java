package com.meituan.android.common.locate.cache;

import android.location.Location;
import android.net.wifi.ScanResult;
import android.os.SystemClock;

import com.meituan.android.common.locate.locator.RequestRecord;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Recent gears results keyed by the Wi-Fi access points they were located from. A request whose
 * scan shares at least half of a cached entry's access points, within validTime ms, gets that
 * entry's location again instead of a network round trip. Readers and writers hold lock.
 */
public final class LocationCache {
    /** Where the cache's entries persist: open, then save fills entries with the stored ones. */
    public interface Database {
        void open();

        void save(List<Object[]> entries);
    }

    /**
     * The oldest entry goes once more than 20 are held.
     */
    private static final int MAX_ENTRIES = 20;

    public final Object lock = new Object();
    public volatile boolean available = true;
    /**
     * Milliseconds, compared with elapsedRealtime, so wall-clock changes do not age entries.
     */
    public long validTime = 60000L;
    /**
     * Each entry is [0] the BSSID set, [1] a copy of the location, [2] elapsedRealtime when
     * stored; newest first.
     */
    public final LinkedList<Object[]> entries = new LinkedList<>();
    /** The persisted store (none by default), and whether it was read (collector TaskRunnable). */
    public Database database;
    public volatile boolean loaded;

    public Location getCachedLocation(RequestRecord record) {
        Set<String> bssids = bssids(record);
        // Without Wi-Fi results nothing can match.
        if (bssids.isEmpty()) {
            return null;
        }
        long now = SystemClock.elapsedRealtime();
        List<Object[]> snapshot;
        synchronized (lock) {
            // Copied under the lock so matching runs without holding it.
            snapshot = new ArrayList<>(entries);
        }
        for (Object[] entry : snapshot) {
            // Entries older than validTime are skipped, not removed; put trims by count only.
            if (now - (Long) entry[2] > validTime) {
                continue;
            }
            Set<String> cached = (Set<String>) entry[0];
            int shared = 0;
            for (String bssid : bssids) {
                if (cached.contains(bssid)) {
                    shared++;
                }
            }
            // Counted against the cached entry's size, not the request's: an entry of 5 access
            // points needs 3 seen now (6 >= 5), one of 4 needs 2.
            if (shared * 2 >= cached.size()) {
                // A copy, so setting extras leaves the cached location unchanged.
                Location location = new Location((Location) entry[1]);
                // Any extras of the stored location are replaced by from=cache alone.
                location.setExtras(new android.os.Bundle());
                location.getExtras().putString("from", "cache");
                return location;
            }
        }
        return null;
    }

    public void put(RequestRecord record, Location location) {
        Set<String> bssids = bssids(record);
        if (bssids.isEmpty() || location == null) {
            return;
        }
        synchronized (lock) {
            // Stores a copy, so later changes to the caller's location do not reach the cache.
            entries.addFirst(new Object[]{bssids, new Location(location), SystemClock.elapsedRealtime()});
            if (entries.size() > MAX_ENTRIES) {
                entries.removeLast();
            }
        }
    }

    private static Set<String> bssids(RequestRecord record) {
        Set<String> bssids = new HashSet<>();
        // Only an ArrayList counts; items that are not ScanResult or have a null BSSID are
        // skipped.
        if (record != null && record.wifiScanResults instanceof ArrayList) {
            for (Object item : (ArrayList) record.wifiScanResults) {
                if (item instanceof ScanResult && ((ScanResult) item).BSSID != null) {
                    bssids.add(((ScanResult) item).BSSID);
                }
            }
        }
        return bssids;
    }
}
