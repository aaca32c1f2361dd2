/*
 * Public-field holder for one location sample; the empty constructor leaves every field at its
 * default, with satelliteSnrs null.
 */
package com.sankuai.meituan.location.collector.provider;

public final class LocationSample {
    public double altitude;
    public int wifiCount;
    public long timestamp;
    public double latitude;
    public int accuracy;
    public float[] satelliteSnrs;
    public int satelliteCount;
    public double longitude;
    public boolean gpsValid;

    public LocationSample() {
    }
}
