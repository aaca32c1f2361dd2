/*
 * Polls a NativeTrafficTracker in a self-rescheduling loop: each run collects once, then schedules
 * this same runnable again one second later on the tracker's executor.
 */
package com.meituan.metrics.traffic;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;

import java.util.concurrent.TimeUnit;

public final class NativeTrafficCollector implements Runnable {
    public final NativeTrafficTracker tracker;

    public NativeTrafficCollector(NativeTrafficTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        NativeTrafficTracker tracker = this.tracker;
        try {
            tracker.doCollect();
            // The future is stored so the tracker can cancel the pending run; if anything above
            // throws, this is skipped and polling stops.
            tracker.future = tracker.executorService.schedule(this, 1000L, TimeUnit.MILLISECONDS);
        } catch (Throwable error) {
            Log.Builder value =
                    new Log.Builder("")
                            .value(-1L)
                            .tag("native_traffic")
                            .generalChannelStatus(true)
                            .details(error.getLocalizedMessage());
            Babel.logEvent(value.build());
        }
    }
}
