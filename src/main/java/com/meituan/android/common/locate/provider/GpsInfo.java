package com.meituan.android.common.locate.provider;

import java.io.Serializable;

/**
 * The GPS side of a fix, carried in its extras: the raw position and time, and the satellites in
 * view and used.
 */
public class GpsInfo implements Serializable {
    /**
     * Keep this at 1 so a GpsInfo written earlier into extras still deserializes.
     */
    private static final long serialVersionUID = 1L;
    public double latitude;
    public double longitude;
    public long time;
    public int viewSatellites;
    public int usedSatellites;
}
