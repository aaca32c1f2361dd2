package com.sankuai.meituan.location.collector.locator;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.android.scancenter.scan.api.CompositeHandler;
import com.sankuai.meituan.location.collector.LocationCollector;

import java.util.ArrayList;

/**
 * Listens to the fixes other apps' requests produce (the passive provider) and hands each to the
 * listeners; a GPS fix also tells the collector's handler (message 1) to start its Wi-Fi and cell
 * scan. locationManager is null where the context or the service is missing.
 */
public final class PassiveGpsLocator implements LocationListener {
    static final long MIN_TIME_MS = 1000L;

    public final LocationManager locationManager;
    public final ArrayList<LocationListener> listeners = new ArrayList<>();
    private final CompositeHandler scanHandler;

    public PassiveGpsLocator(CompositeHandler scanHandler) {
        this.scanHandler = scanHandler;
        Context context = LocationCollector.getMyContext();
        this.locationManager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Needs the location permission; without it the SecurityException goes to the caller. */
    public void start() {
        if (locationManager == null) {
            return;
        }
        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, MIN_TIME_MS, 0f, this, Looper.getMainLooper());
    }

    public void stop() {
        if (locationManager == null) {
            return;
        }
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
            scanHandler.sendEmptyMessage(1);
        }
        for (LocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    }
}
