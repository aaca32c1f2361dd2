package com.meituan.android.common.locate.cache;

import android.content.Context;
import android.location.Location;

import com.meituan.android.common.locate.locator.Locator;

/**
 * A locator with the last location it delivered; when the locator stalls and may not be
 * restarted, fallback hands that location to the locator's listener again.
 */
public final class LocatorCache {
    public final Object locator;
    public final Object context;
    /**
     * volatile so a location written on another thread is seen by fallback.
     */
    public volatile Location lastLocation;

    public LocatorCache(Locator locator, Context context) {
        this.locator = locator;
        this.context = context;
    }

    /**
     * Does nothing until a location was stored, or while the locator has no listener.
     */
    public void fallback() {
        Locator target = (Locator) locator;
        if (lastLocation != null && target.listener != null) {
            target.listener.onLocationGot(lastLocation);
        }
    }
}
