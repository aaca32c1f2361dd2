/*
 * Tracks, per access point keyed by a long address, the last signal level and when it last
 * changed, on the elapsed-realtime clock. updateEntries builds a fresh map from a scan and the
 * previous map, and getAgeMillis reads this instance's entries to give how long a level has held.
 */
package com.meituan.android.common.locate.wifi;

import android.os.SystemClock;
import android.util.LongSparseArray;

import com.meituan.android.common.locate.util.LocateUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class WifiCache {
    public static volatile WifiCache instance;
    public static final Object instanceLock = new Object();
    public LongSparseArray entries = new LongSparseArray<>();
    public final Object entriesLock = new Object();

    /**
     * Double-checked locking: the volatile field makes the unlocked check safe, and the locked
     * recheck stops two threads from creating two instances.
     */
    public static WifiCache getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new WifiCache();
                }
            }
        }
        return instance;
    }

    /**
     * Access points absent from the scan are dropped, and kept entries are the old map's objects,
     * changed in place. Example: old -60 at t=100 and a scan at t=500 reading -60 keeps t=100,
     * while reading -55 sets -55 at t=500.
     */
    public static LongSparseArray updateEntries(ArrayList<WifiScanResult> wifiScanResults, LongSparseArray longSparseArray) {
        // Reuse existing WifiEntry instances when possible
        LongSparseArray newCache = new LongSparseArray();
        long currentTime = SystemClock.elapsedRealtime();
        boolean hasOldCache = longSparseArray.size() != 0;
        Iterator iterator = wifiScanResults.iterator();
        while (iterator.hasNext()) {
            WifiScanResult it = (WifiScanResult)iterator.next();
            WifiEntry entry = (WifiEntry)longSparseArray.get(it.macAddress);
            int level = it.signalLevel;
            if (!hasOldCache) {
                entry = new WifiEntry();
                entry.rssi = level;
                entry.lastSeenTime = currentTime;
            } else if (entry == null) {
                entry = new WifiEntry();
                entry.rssi = level;
                entry.lastSeenTime = currentTime;
            } else if (entry.rssi != level) {
                entry.rssi = level;
                entry.lastSeenTime = currentTime;
            }
            newCache.put(it.macAddress, entry);
        }
        return newCache;
    }

    /**
     * An unknown address and an empty or null map both yield 0, the same as a level that changed
     * this instant.
     */
    public final long getAgeMillis(String ssid) {
        final LongSparseArray cache = entries;
        final long macAddress = LocateUtils.macToLong(ssid);
        if (cache != null && cache.size() != 0) {
            final WifiEntry entry = (WifiEntry) cache.get(macAddress);
            if (entry != null) {
                return SystemClock.elapsedRealtime() - entry.lastSeenTime;
            }
        }
        return 0;
    }
}
