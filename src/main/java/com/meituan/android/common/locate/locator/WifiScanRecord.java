/*
 * Builds a new WifiEntry list from a list whose element class is given by cls, and keeps the
 * caller's list and a type tag alongside it. location is left for callers to set.
 */
package com.meituan.android.common.locate.locator;

import android.location.Location;
import android.net.wifi.ScanResult;

import com.meituan.android.common.locate.util.WifiUtils;

import java.util.ArrayList;

/**
 * 将 ScanResult 或 WifiEntry 两种来源的 wifi 列表统一转换为 WifiEntry 列表
 */
public final class WifiScanRecord {
    public final int type;
    public final ArrayList<WifiEntry> entries;
    public final ArrayList sourceEntries;
    public Location location;

    public WifiScanRecord(int type, ArrayList scanResults, ArrayList scanResultsSource, Class cls) {
        this.type = type;
        this.entries = new ArrayList<>();
        // cls selects how the list is read. Any other class, or a null list, leaves entries empty.
        // For ScanResult input, the SSID is taken from WifiUtils.getSsid.
        if (ScanResult.class == cls && scanResults != null) {
            for (ScanResult r : (ArrayList<ScanResult>) scanResults) {
                String ssid = WifiUtils.getSsid(r);
                String bssid = r.BSSID;
                int level = r.level;
                int frequency = r.frequency;
                this.entries.add(new WifiEntry(level, frequency, ssid, bssid));
            }
        }
        if (WifiEntry.class == cls && scanResults != null) {
            // WifiEntry input is copied into new objects, so entries shares no elements with
            // scanResults.
            for (WifiEntry r : (ArrayList<WifiEntry>) scanResults) {
                String ssid = r.ssid;
                String bssid = r.bssid;
                int level = r.level;
                int frequency = r.frequency;
                this.entries.add(new WifiEntry(level, frequency, ssid, bssid));
            }
        }

        // Keeps the caller's list exactly as passed, not the converted entries.
        this.sourceEntries = scanResultsSource;
    }
}
