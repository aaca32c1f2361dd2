package com.dianping.sdk.pike.handler;

import android.location.Location;

import com.meituan.android.common.locate.locator.RequestRecord;
import com.meituan.android.common.locate.locator.SignalLocator;

/**
 * Run after a gears locate gave a valid location: the location goes into the locator's cache
 * under the signals of its request, so a later request from the same place is answered from the
 * cache.
 */
public final class LocationResultTask implements Runnable {
    public final SignalLocator locator;
    public final Location location;
    public final RequestRecord requestRecord;
    public final int requestId;

    public LocationResultTask(SignalLocator locator, Location location, RequestRecord requestRecord, int requestId) {
        this.locator = locator;
        this.location = location;
        this.requestRecord = requestRecord;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // Keyed by the request's record, so a hit depends on RequestRecord's equality; a put
        // replaces the location cached under an equal record.
        locator.locationCache.put(requestRecord, location);
    }
}
