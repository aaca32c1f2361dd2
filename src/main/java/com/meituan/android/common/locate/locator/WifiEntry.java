/*
 * Immutable Wi-Fi record holding level, frequency, SSID and BSSID, so that readings from either
 * raw source share one type.
 */
package com.meituan.android.common.locate.locator;

/**
 * 用来兼容合并两种wifi raw数据的
 */
public final class WifiEntry {
    public final String ssid;
    public final String bssid;
    public final int level;
    public final int frequency;

    public WifiEntry(int level, int frequency, String ssid, String bssid) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.level = level;
        this.frequency = frequency;
    }


}
