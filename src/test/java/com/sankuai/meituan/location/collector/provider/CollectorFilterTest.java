package com.sankuai.meituan.location.collector.provider;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.os.Bundle;

import com.meituan.android.common.locate.provider.GpsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** A collected Wi-Fi/cell/GPS sample close to the last one kept is dropped; a new place is kept. */
@RunWith(RobolectricTestRunner.class)
public class CollectorFilterTest {

    private static CollectorDataBuilder sample(long cid, double lat, double lon, String... bssids) {
        CollectorDataBuilder data = new CollectorDataBuilder();
        data.wifi = new java.util.ArrayList<>();
        for (String bssid : bssids) {
            WifiInfo wifi = new WifiInfo();
            wifi.bssid = bssid;
            data.wifi.add(wifi);
        }
        CellInfo cell = new CellInfo();
        cell.lac = 4100;
        cell.cid = cid;
        data.cgi = Collections.singletonList(cell);
        data.gpslat = (long) (lat * 1.2E6);
        data.gpslon = (long) (lon * 1.2E6);
        data.accu = 8;
        return data;
    }

    @Test
    public void dropsSamplesNearTheLastOne() {
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e = RuntimeEnvironment.getApplication();
        Location gps = new Location("gps");
        Bundle extras = new Bundle();
        extras.putSerializable("gpsInfo", new GpsInfo());
        gps.setExtras(extras);

        assertFalse(new CollectorFilter(sample(7, 39.9, 116.4, "a", "b", "c"), gps).filterLocation());
        // Same access points, same cell, under a metre away: a duplicate.
        assertTrue(new CollectorFilter(sample(7, 39.900001, 116.4, "a", "b", "c"), gps).filterLocation());
        // Another cell is a new place, even with the same Wi-Fi.
        assertFalse(new CollectorFilter(sample(8, 39.9, 116.4, "a", "b", "c"), gps).filterLocation());
        // A network fix is never kept as a collected sample.
        assertTrue(new CollectorFilter(sample(9, 30.0, 120.0, "x"), new Location("network")).filterLocation());
    }

    @Test
    public void samplesWithoutCellsAreComparedByTheirFix() {
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e = RuntimeEnvironment.getApplication();
        Location gps = new Location("gps");
        Bundle extras = new Bundle();
        extras.putSerializable("gpsInfo", new GpsInfo());
        gps.setExtras(extras);
        // A device without a SIM sees no cells.
        CollectorDataBuilder first = sample(7, 39.9, 116.4, "a", "b", "c");
        first.cgi = Collections.emptyList();
        assertFalse(new CollectorFilter(first, gps).filterLocation());
        CollectorDataBuilder near = sample(7, 39.900001, 116.4, "a", "b", "c");
        near.cgi = Collections.emptyList();
        assertTrue(new CollectorFilter(near, gps).filterLocation());
    }
}
