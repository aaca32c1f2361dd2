package com.sankuai.meituan.location.collector.provider;

import java.util.ArrayList;

/**
 * The access points of the last Wi-Fi scan a radio listener read: wifiList the points, lastResult
 * the scan's raw result list, lastScanTime when it was read (-1 when there is none).
 */
public class WifiScanCache {
    public final ArrayList<WifiInfo> wifiList = new ArrayList<>();
    public Object lastResult;
    /**
     * Starts at -1, the no-scan mark, until a listener stores a read time.
     */
    public long lastScanTime = -1L;
}
