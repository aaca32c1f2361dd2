package com.meituan.android.common.locate.model;

/**
 * One cell tower seen by the phone: network codes, tower ids, signal and when it was seen
 * (timestamp in nanoseconds since boot, as the platform reports it).
 */
public class MTCellInfo {
    public int mcc;
    public int mnc;
    public boolean registered;
    public String radioType = "";
    public int signalStrength;
    public long lac;
    public long cid;
    public long sid;
    public long nid;
    public long bid;
    public long baseLatitude;
    public long baseLongitude;
    public long timestamp;
    public int asu;
    public long nci;
    public int pci;
    public int tac;
    public int earfcn;
    public long age;
    public long lastUpdateTime;

    /**
     * The radio argument is not stored here, so radioType stays "" until it is set.
     */
    public MTCellInfo(int radio) {
    }
}
