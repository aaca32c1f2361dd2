package com.meituan.metrics.laggy.respond;

import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.laggy.respond.model.ResponseEvent;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks responses that may time out: each pending event under its key (the timeout message's
 * what). When its timeout message comes first (the response-timeout handler, LoganHandler mode 2),
 * the event is marked timeoutState and reported; enabled says the tracker is on.
 */
public final class ResponseTracker {
    public static volatile boolean enabled;
    /**
     * The state a ResponseEvent takes when its timeout message comes first.
     */
    public static final int timeoutState = 2;
    public static final ResponseTracker INSTANCE = new ResponseTracker();

    /**
     * Keyed by the timeout message's what, so the same key in use twice replaces the earlier
     * event.
     */
    public final ConcurrentHashMap<Integer, ResponseEvent> pendingEvents = new ConcurrentHashMap<>();

    public void report(ResponseEvent event) {
        MetricxLogs.getLogger().logFormat("Response", "event " + event.key + " state " + event.state);
    }
}
