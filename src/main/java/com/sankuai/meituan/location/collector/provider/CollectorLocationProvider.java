package com.sankuai.meituan.location.collector.provider;

import android.location.Location;
import android.location.LocationListener;

import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.yoda.callbacks.DelegatingHandler;

import java.util.ArrayList;

/**
 * Takes the passive GPS fixes: each is recorded in the GPS report cache (handler) and kept as
 * lastLocation, then task (a ProviderTask of kind 0) collects a sample from it and the radio
 * centre's cells and access points; the filter keeps it only at a new place.
 */
public final class CollectorLocationProvider implements LocationListener {
    public Runnable task;
    public DelegatingHandler handler;
    public Location lastLocation;
    public CollectorWifiRadioCenter radioCenter;

    @Override
    public void onLocationChanged(Location location) {
        if (handler != null) {
            handler.recordLocation(location);
        }
        lastLocation = location;
        if (task != null) {
            task.run();
        }
    }

    /** Builds a sample from the last fix and the radio data; true when the filter kept it. */
    public boolean collect() {
        Location location = lastLocation;
        if (location == null || radioCenter == null) {
            LogUtils.d("CollectorLocationProvider collect: no fix or no radio centre");
            return false;
        }
        CollectorDataBuilder data = new CollectorDataBuilder();
        data.gpslat = (long) (location.getLatitude() * 1.2E6);
        data.gpslon = (long) (location.getLongitude() * 1.2E6);
        data.accu = (int) location.getAccuracy();
        data.wifi = new ArrayList<>(radioCenter.wifiScanCache.wifiList);
        data.cgi = new ArrayList<>(radioCenter.cellInfoSet.cells);
        boolean kept = !new CollectorFilter(data, location).filterLocation();
        LogUtils.d("CollectorLocationProvider collect " + (kept ? "kept" : "dropped"));
        return kept;
    }
}
