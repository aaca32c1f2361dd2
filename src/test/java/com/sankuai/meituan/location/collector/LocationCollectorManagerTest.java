package com.sankuai.meituan.location.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.meituan.android.yoda.callbacks.DelegatingHandler;
import com.sankuai.meituan.location.collector.provider.CollectorDataBuilder;
import com.sankuai.meituan.location.collector.provider.CollectorDataEncoder;
import com.sankuai.meituan.location.collector.provider.CollectorLocationProvider;
import com.sankuai.meituan.location.collector.provider.LocationInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The collector, started in the running app: a GPS fix (seen by its passive locator) reaches its
 * location provider and starts the Wi-Fi and cell scan, whose access points reach the radio centre.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationCollectorManagerTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void gpsFixStartsScanAndAccessPointsAreCollected() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ScanResult ap = new ScanResult();
        ap.BSSID = "00:11:22:33:44:55";
        ap.SSID = "office";
        ap.level = -50;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(ap));

        // The location SDK's context, which its init (MasterLocatorFactoryImpl.commonInit) sets once a JVM.
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e = app;
        LocationCollectorManager manager = new LocationCollectorManager();
        manager.start();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setAccuracy(8f);
        fix.setExtras(new android.os.Bundle()); // a device GPS fix carries extras (satellites)
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.running);
        assertEquals(fix.getLatitude(), manager.locationProvider.lastLocation.getLatitude(), 1e-9);

        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<?> wifi = manager.radioCenter.wifiScanCache.wifiList;
        assertEquals(1, wifi.size());
        assertEquals("00:11:22:33:44:55", ((com.sankuai.meituan.location.collector.provider.WifiInfo) wifi.get(0)).bssid);
        assertEquals(-50, ((com.sankuai.meituan.location.collector.provider.WifiInfo) wifi.get(0)).wifisig);
        manager.stop();
    }

    @Test
    public void fixWithoutExtrasIsRecorded() {
        // A network or fused fix carries no extras bundle.
        CollectorLocationProvider provider = new CollectorLocationProvider();
        provider.handler = new DelegatingHandler();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2304);
        provider.onLocationChanged(fix);
        LocationInfo info = (LocationInfo) provider.handler.delegate;
        assertEquals(31.2304, info.latitude, 1e-9);
        assertEquals(0L, info.gpsGotTime);
    }

    @Test
    public void gpsDilutionsAreEncodedAsRecorded() throws Exception {
        org.json.JSONObject record = new org.json.JSONObject().put("hasgps", true).put("hdop", 1001).put("pdop", 2002)
                .put("vdop", 3003).put("cgi", new org.json.JSONArray()).put("wifi", new org.json.JSONArray());
        byte[] encoded = new CollectorDataEncoder().encodeRecords(new org.json.JSONArray().put(record), new CollectorDataBuilder());
        java.io.ByteArrayOutputStream dops = new java.io.ByteArrayOutputStream();
        for (int dop : new int[]{1001, 2002, 3003}) {
            dops.write(CollectorDataEncoder.intToBytes(dop));
        }
        java.nio.charset.Charset bytes = java.nio.charset.StandardCharsets.ISO_8859_1;
        assertTrue(new String(encoded, bytes).contains(new String(dops.toByteArray(), bytes)));
    }
}
