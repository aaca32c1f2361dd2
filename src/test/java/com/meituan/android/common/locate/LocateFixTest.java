package com.meituan.android.common.locate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornConfig;
import com.meituan.android.common.horn.HornKeyReporter;
import com.meituan.android.common.locate.locator.LocatorContext;
import com.meituan.android.common.locate.reporter.ConfigChangeHandler;
import com.meituan.android.common.locate.reporter.ConfigManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.HornConfigServer;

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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.size());
        assertEquals(39.9042, first.get(0).location.getLatitude(), 1e-9);

        // The device's satellite report reaches the system locator: GPS satellites in view, used, strong.
        android.location.GnssStatus.Builder sky = new android.location.GnssStatus.Builder();
        for (int svid = 1; svid <= 5; svid++) {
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
        new AddListenerTask(master, later::add, true).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(116.4074, later.get(0).location.getLongitude(), 1e-9);
        assertTrue(master.passiveMtListeners.size() == 1 && master.mRequestCount.get() == 1);
    }

    /**
     * The remote locate config, registered as the start registers it: a millisecond setting is read back
     * with getLong, as the gears locator's config reads it, and a count with getInt.
     */
    @Test
    public void remoteLocateConfigKeepsMillisecondSettingsAsLong() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String serverUrl = HornConfig.serverUrl;
        try (HornConfigServer server = new HornConfigServer()) {
            HornConfig.serverUrl = server.url();
            server.configs.put("locate", "{\"gears_post_timeout\":20000,\"gears_wifi_wait_count\":5}");
            Map<String, Object> params = new HashMap<>();
            params.put("isCacheInValidate", true);
            Horn.register("locate", new ConfigChangeHandler(app, 0), params);
            HornConfig.current().submit(HornKeyReporter.buildRequest(Collections.singleton("locate"), "batch_poll"));
            HornConfig.current().worker.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            HornConfig.serverUrl = serverUrl;
        }
        SharedPreferences store = ConfigManager2.getPreferences(app);
        assertEquals(20000L, store.getLong("gears_post_timeout", 15000L));
        assertEquals(5, store.getInt("gears_wifi_wait_count", 10));
    }
}
