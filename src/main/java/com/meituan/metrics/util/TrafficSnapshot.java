package com.meituan.metrics.util;

import java.util.HashMap;

/**
 * Byte counts of the app's traffic at one moment, split by direction, network and app state; the
 * traces keep one per day or page and add each intercepted request to it.
 */
public final class TrafficSnapshot {
    public long total;
    public long txBytes;
    public long rxBytes;
    public long wifiBytes;
    public long mobileBytes;
    public long foregroundBytes;
    public long backgroundBytes;
    public long backgroundMobileBytes;
    public long txBgMobileBytes;
    public long rxBgMobileBytes;

    /** The counts by name, as a history entry stores them. */
    public HashMap<String, Long> getDetails() {
        // txBgMobileBytes and rxBgMobileBytes are not put in the map; only the object holds them.
        HashMap<String, Long> details = new HashMap<>();
        details.put("total", total);
        // The map keys are what history entries hold; renaming one changes the stored entries.
        details.put("up", txBytes);
        details.put("down", rxBytes);
        details.put("wifi", wifiBytes);
        details.put("mobile", mobileBytes);
        details.put("foreground", foregroundBytes);
        details.put("background", backgroundBytes);
        details.put("backgroundMobile", backgroundMobileBytes);
        return details;
    }

    /** Takes every count of other. */
    public void copyValueFrom(TrafficSnapshot other) {
        // Copies all ten counts, including the two that getDetails leaves out.
        total = other.total;
        txBytes = other.txBytes;
        rxBytes = other.rxBytes;
        wifiBytes = other.wifiBytes;
        mobileBytes = other.mobileBytes;
        foregroundBytes = other.foregroundBytes;
        backgroundBytes = other.backgroundBytes;
        backgroundMobileBytes = other.backgroundMobileBytes;
        txBgMobileBytes = other.txBgMobileBytes;
        rxBgMobileBytes = other.rxBgMobileBytes;
    }
}
