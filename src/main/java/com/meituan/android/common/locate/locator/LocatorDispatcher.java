package com.meituan.android.common.locate.locator;

import com.meituan.android.common.locate.util.LogUtils;

/**
 * Hands locate requests to its locator while started; a forced request (from a fresh Wi-Fi
 * scan) asks even when a result was recent.
 */
public final class LocatorDispatcher {
    public final Locator locator;
    public volatile boolean started;

    public LocatorDispatcher(Locator locator) {
        this.locator = locator;
    }

    /**
     * synchronized so requests from several triggers start the locator one at a time.
     */
    public synchronized void requestLocation(boolean force) {
        // Requests made before started is set are dropped, not queued.
        if (!started) {
            return;
        }
        LogUtils.d("LocatorDispatcher requestLocation force " + force);
        // Each accepted request calls start on the locator again.
        locator.start();
    }
}
