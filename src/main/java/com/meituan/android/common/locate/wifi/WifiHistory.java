package com.meituan.android.common.locate.wifi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The access points seen by recent scans, at most 200, newest scan first; merge puts a new
 * scan's records before the older ones, a BSSID seen again keeping its new level.
 */
public final class WifiHistory {
    private static final WifiHistory INSTANCE = new WifiHistory();
    static final int MAX_RECORDS = 200;

    public final Object lock = new Object();
    public List<WifiRecord> records = new ArrayList<>();

    public static WifiHistory getInstance() {
        return INSTANCE;
    }

    public static List<WifiRecord> merge(List<WifiRecord> newer, List<WifiRecord> older) {
        Map<Long, WifiRecord> byBssid = new LinkedHashMap<>();
        for (WifiRecord record : newer) {
            // putIfAbsent keeps the first record of a BSSID, so the newer scan wins over the older
            // one and over later duplicates in the same scan.
            byBssid.putIfAbsent(record.bssid, record);
        }
        if (older != null) {
            for (WifiRecord record : older) {
                byBssid.putIfAbsent(record.bssid, record);
            }
        }
        List<WifiRecord> merged = new ArrayList<>(byBssid.values());
        // Trimming drops from the end, the oldest scan's records; the copy detaches the result
        // from the longer list.
        return merged.size() > MAX_RECORDS ? new ArrayList<>(merged.subList(0, MAX_RECORDS)) : merged;
    }
}
