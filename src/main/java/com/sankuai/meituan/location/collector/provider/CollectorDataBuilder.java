package com.sankuai.meituan.location.collector.provider;

import com.google.gson.Gson;

import java.util.List;

/**
 * One collected record before encoding: the cells and Wi-Fi access points seen, the GPS fix
 * (latitude and longitude times 1.2E6, accuracy in metres), the Bluetooth devices seen, the GPS
 * model and whether the phone was charging. Stored as JSON as the last record kept.
 */
public class CollectorDataBuilder {
    /** The collector's version, sent with the locate SDK's config requests. */
    public static final String collectver = "1.0";

    public List<CellInfo> cgi;
    public List<WifiInfo> wifi;
    public long gpslat;
    public long gpslon;
    public int accu;
    public List<Object> bles;
    public int gpsModelValue;
    public boolean isCharge;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
