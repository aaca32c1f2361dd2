package com.meituan.metrics.laggy.respond.model;

/** One tracked response (ResponseTracker): its key and its state (timed out: timeoutState). */
public final class ResponseEvent {
    public final int key;
    /**
     * Starts at 0; ResponseTracker sets it to timeoutState when the timeout comes first.
     */
    public int state;

    public ResponseEvent(int key) {
        this.key = key;
    }
}
