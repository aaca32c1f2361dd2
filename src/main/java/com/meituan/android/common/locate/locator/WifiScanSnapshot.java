package com.meituan.android.common.locate.locator;

import android.net.wifi.WifiInfo;

import java.util.ArrayList;

/**
 * The Wi-Fi a gears request was made with: the connected network, the scan results and the extra
 * list kept beside them (WifiScanRecord's source entries).
 */
public final class WifiScanSnapshot {
    public WifiInfo wifiInfo;
    public ArrayList scanList;
    /**
     * Each field is null until set, and extraList is kept apart from scanList rather than merged
     * into it.
     */
    public ArrayList extraList;
}
