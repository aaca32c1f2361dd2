package com.meituan.android.common.locate.platform.logs;

import android.location.Location;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The last locations each locator produced, with the source tag, newest last (at most 50).
 */
public final class LocationTrace {
    private static final LocationTrace INSTANCE = new LocationTrace();
    private static final int MAX_RECORDS = 50;

    private final LinkedList<String> records = new LinkedList<>();

    public static LocationTrace getInstance() {
        return INSTANCE;
    }

    public synchronized void record(Location location, String source) {
        // Only latitude and longitude are kept, as text, and a null location is recorded as
        // "source:null".
        records.add(source + ":" + (location == null ? "null" : location.getLatitude() + "," + location.getLongitude()));
        // Going one over the cap drops the oldest entry, so at most 50 stay.
        if (records.size() > MAX_RECORDS) {
            records.removeFirst();
        }
    }

    public synchronized List<String> getRecords() {
        return new ArrayList<>(records);
    }
}
