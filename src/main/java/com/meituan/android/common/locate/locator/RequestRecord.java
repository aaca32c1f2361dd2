package com.meituan.android.common.locate.locator;

import java.util.ArrayList;

/**
 * The signals one gears request is built from: cell infos, Wi-Fi scan results (lists), the
 * connected Wi-Fi, the cell state, and the age in ms of the newest Wi-Fi result (-1 if none).
 */
public final class RequestRecord {
    public Object cellInfos = new ArrayList<>();
    /**
     * Start as empty lists; LocationCache reads Wi-Fi results only from an ArrayList.
     */
    public Object wifiScanResults = new ArrayList<>();
    public Object wifiInfo;
    public Object cellState;
    /**
     * -1 means no Wi-Fi result.
     */
    public long wifiAge = -1;
}
