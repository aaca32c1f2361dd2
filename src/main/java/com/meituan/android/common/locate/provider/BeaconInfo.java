package com.meituan.android.common.locate.provider;

/**
 * One iBeacon the BLE scan heard: its proximity UUID, major and minor, the last signal (rssi,
 * txPower, time) and the advertisement's other parts as text.
 */
public final class BeaconInfo {
    /**
     * The uuid, major and minor together identify one beacon in the iBeacon format.
     */
    public String uuid;
    public int major;
    public int minor;
    public long timestamp;
    public int rssi;
    public int txPower;
    public String address;
    public String manufacturerData;
    public String deviceName;
    public String localName;
    public String serviceData;
    public String rawData;
    public String serviceUuids;
}
