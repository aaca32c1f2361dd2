package com.meituan.android.common.locate.wifi;

/** One access point of a scan: its BSSID as a number and its signal level (dBm). */
public final class WifiRecord {
    /**
     * merge treats two records with one BSSID as one access point.
     */
    public long bssid;
    public int level;
}
