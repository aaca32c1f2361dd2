package com.meituan.metrics;

import java.util.ArrayDeque;

/**
 * Where the monitors put the events they record (lags among them): the last MAX_EVENTS events,
 * oldest first.
 */
public final class MetricsEventSink {
    static final int MAX_EVENTS = 50;

    private final ArrayDeque<Object> events = new ArrayDeque<>();

    public synchronized void addEvent(Object event) {
        events.add(event);
        // Drops the oldest event once there are more than 50, so adding the 51st evicts the first.
        if (events.size() > MAX_EVENTS) {
            events.poll();
        }
    }
}
