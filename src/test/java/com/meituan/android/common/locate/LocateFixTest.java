package com.meituan.android.common.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.meituan.android.common.locate.locator.LocatorContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A listener added through AddListenerTask to the master locator the app's start built gets the device's fix, and the system locator the
 * satellite report; a later listener gets the fix replayed.
 */
@RunWith(RobolectricTestRunner.class)
public class LocateFixTest {

    @Test
    public void deliversTheProvidersFixToListeners() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The system locator is one a process: it listens to the manager of the first app this JVM started.
        LocationManager manager = LocatorContext.getInstance(app).locationManager;
        // Enables GPS on the same manager the system locator listens to, so the simulated fix
        // reaches it.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // The app's start built the master locator with its locators (LocatorInitTask).
        MasterLocatorImpl master = MasterLocatorFactoryImpl.masterLocator;
        // The main process collects: the start handed the report switch over and started the collector.
        assertTrue(com.meituan.android.common.locate.reporter.ChannelUsage.getInstance(app).collector.radioCenter != null);
        List<MtLocationInfo> first = new ArrayList<>();
        new AddListenerTask(master, first::add, false).run();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9042);
        fix.setLongitude(116.4074);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        // Delivery to the listener is posted to the main looper, so the looper is idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.size());
        assertEquals(39.9042, first.get(0).location.getLatitude(), 1e-9);

        // The device's satellite report reaches the system locator: GPS satellites in view, used, strong.
        android.location.GnssStatus.Builder sky = new android.location.GnssStatus.Builder();
        for (int svid = 1; svid <= 5; svid++) {
            // Satellites 1 to 4 at 30 dB-Hz and 5 at 10, all marked used in the fix. That gives 5
            // in view, 5 used and 4 strong, so the strong cut-off lies above 10 and at most 30.
            sky.addSatellite(android.location.GnssStatus.CONSTELLATION_GPS, svid, svid < 5 ? 30f : 10f,
                    45f, 60f * svid, false, false, true, false, 0f, false, 0f);
        }
        shadowOf(manager).simulateGnssStatus(sky.build());
        shadowOf(Looper.getMainLooper()).idle();
        LocatorContext system = LocatorContext.getInstance(app);
        assertEquals(5, system.viewSatellites);
        assertEquals(5, system.usedSatellites);
        assertEquals(4, system.strongSatellites);

        List<MtLocationInfo> later = new ArrayList<>();
        // The second listener is added with true. It gets the last fix replayed and joins the
        // passive listeners, adding no request.
        new AddListenerTask(master, later::add, true).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(116.4074, later.get(0).location.getLongitude(), 1e-9);
        // Only the first listener counts as a request.
        assertTrue(master.passiveMtListeners.size() == 1 && master.mRequestCount.get() == 1);
    }
}
