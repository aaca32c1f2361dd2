package com.sankuai.meituan.location.collector.provider;

/**
 * One Wi-Fi access point in a collected record: its BSSID and signal level in dBm.
 */
public class WifiInfo {
    public String bssid;
    public int wifisig;
}
