package com.meituan.metrics.sampler;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * The sampling clock of a MetricSampleManager: message 1 is a sampling tick (the next one follows
 * interval seconds later), 3 hands a page that has come (a weak reference to {activity}) to the
 * samplers, 9 is a process-level tick (every minute while process sampling is on).
 */
public final class MetricSampleHandler extends SamplerHost {
    public static final int MSG_TICK = 1;
    public static final int MSG_PAGE_START = 3;
    public static final int MSG_PROCESS_TICK = 9;
    static final long PROCESS_INTERVAL_MS = 60000L;

    public MetricSampleManager owner;
    /** Seconds between two sampling ticks. */
    public long interval;

    public MetricSampleHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        MetricSampleManager manager = owner;
        // With no owner every message is dropped, including ticks, so the tick chain stops until a
        // tick is sent again.
        if (manager == null) {
            return;
        }
        switch (msg.what) {
            case MSG_TICK:
                manager.sampleAll();
                // Removed first so only one tick stays pending. Example: interval 5 sends the next
                // tick 5000 ms later.
                removeMessages(MSG_TICK);
                sendEmptyMessageDelayed(MSG_TICK, interval * 1000L);
                break;
            case MSG_PAGE_START:
                // The message holds the page only weakly; once pendingPage lets it go and it is
                // collected, the page is skipped.
                Object[] page = (Object[]) ((WeakReference<?>) msg.obj).get();
                if (page != null && page[0] instanceof Activity) {
                    manager.pageStarted((Activity) page[0]);
                }
                break;
            case MSG_PROCESS_TICK:
                if (manager.processSampling) {
                    manager.sampleProcess();
                    // Rescheduled only while processSampling is on; once it is off, the chain ends
                    // for good.
                    sendEmptyMessageDelayed(MSG_PROCESS_TICK, PROCESS_INTERVAL_MS);
                }
                break;
            default:
                break;
        }
    }
}
