package com.meituan.android.common.locate.ble;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The beacons the BLE scan has seen: currentBeacons from the running scan, beaconCache from
 * earlier ones; toJsonArray makes the beacons part of a gears request (each beacon as its JSON or
 * its text, with the request source).
 */
public final class BeaconScanner {
    /**
     * Copy-on-write lists, so iterating them while the scan adds beacons throws no
     * ConcurrentModificationException.
     */
    public static final CopyOnWriteArrayList<Object> currentBeacons = new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<Object> beaconCache = new CopyOnWriteArrayList<>();

    public JSONArray toJsonArray(Collection<?> beacons, String source) {
        JSONArray array = new JSONArray();
        for (Object beacon : beacons) {
            try {
                // A JSONObject is copied through its text, so adding source leaves the stored
                // beacon unchanged; any other value becomes {"beacon": text}.
                JSONObject item = beacon instanceof JSONObject ? new JSONObject(beacon.toString()) : new JSONObject().put("beacon", String.valueOf(beacon));
                // Every item gets the same source.
                array.put(item.put("source", source));
            } catch (Exception ignored) {
                // a beacon that cannot be written is left out
            }
        }
        return array;
    }
}
