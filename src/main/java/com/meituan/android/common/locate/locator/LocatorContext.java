package com.meituan.android.common.locate.locator;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.meituan.android.common.locate.GotLocationListener;
import com.meituan.android.common.locate.MtSystemLocation;
import com.meituan.android.common.locate.posquality.PosQualityCalculator;
import com.meituan.android.common.locate.util.LogUtils;

/**
 * The system locator: fixes from the device's GPS and network providers.
 */
public class LocatorContext extends Locator implements LocationListener {
    /** How often a provider is asked for a fix, in milliseconds. */
    public static final long MIN_TIME_MILLIS = 1000L;
    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile LocatorContext instance;

    public final LocationManager locationManager;
    public final Context context;
    /** The GPS quality of the last fixes. */
    public final PosQualityCalculator posQuality = new PosQualityCalculator();
    /** Whether a stalled system locator may be restarted (stopLocating then startLocating). */
    public volatile boolean rebootEnabled = true;
    /** The track point store each fix is added to, once one is attached (a TrackPointManager). */
    public volatile Object trackPointManager;
    /** GPS satellites in view, used in the fix, and used with a strong signal (SatelliteStatusListener). */
    public volatile int viewSatellites;
    public volatile int usedSatellites;
    public volatile int strongSatellites;
    /** Who is told each satellite report. */
    public static final java.util.ArrayList<com.meituan.android.common.locate.locator.trigger.GpsInfoListener> satelliteListeners = new java.util.ArrayList<>();
    /**
     * One listener object, so the one registered is the one unregistered.
     */
    private final SatelliteStatusListener statusListener = new SatelliteStatusListener(this);

    private LocatorContext(Context context) {
        // The application context, so the singleton holds no activity.
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static LocatorContext getInstance(Context context) {
        if (instance == null) {
            synchronized (LocatorContext.class) {
                if (instance == null) {
                    instance = new LocatorContext(context);
                }
            }
        }
        return instance;
    }

    public void startLocating() {
        start();
    }

    public void stopLocating() {
        stop();
    }

    @Override
    public int start() {
        // No location service: nothing can start.
        if (locationManager == null) {
            return -1;
        }
        int requested = 0;
        // Each provider is tried on its own, so a failure on one still lets the other be
        // requested.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    // An update at most every MIN_TIME_MILLIS with no distance threshold,
                    // delivered on the main looper.
                    locationManager.requestLocationUpdates(provider, MIN_TIME_MILLIS, 0f, this, Looper.getMainLooper());
                    requested++;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                LogUtils.log(LocatorContext.class, e);
            }
        }
        try {
            // Registered even when no provider was requested; a SecurityException here is only
            // logged.
            locationManager.registerGnssStatusCallback(statusListener, new android.os.Handler(Looper.getMainLooper()));
        } catch (SecurityException e) {
            LogUtils.log(LocatorContext.class, e);
        }
                // 0 when at least one provider was requested, else -1.
                return requested > 0 ? 0 : -1;
    }

    @Override
    public void stop() {
        if (locationManager != null) {
            // One call removes both providers' updates.
            locationManager.removeUpdates(this);
            locationManager.unregisterGnssStatusCallback(statusListener);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stored before the null check, so a null location also replaces the last one.
        com.meituan.android.common.locate.provider.LocationProvider.lastLocation = location;
        GotLocationListener target = listener;
        if (target != null && location != null) {
            // Each fix is handed on as an MtSystemLocation with 0.
            target.onLocationGot(new MtSystemLocation(location, 0));
        }
    }
}
