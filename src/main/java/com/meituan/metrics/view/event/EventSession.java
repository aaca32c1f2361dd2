package com.meituan.metrics.view.event;

import java.util.ArrayList;
import java.util.List;

/**
 * A session held by owners, each listed by its event dispatcher; release drops one owner, and
 * the session stays open while any owner is still listed.
 */
public class EventSession {
    public final List<Object> owners = new ArrayList<>();

    public synchronized void release(Object dispatcher) {
        // Removes the first matching entry only, so an owner listed twice stays listed once.
        owners.remove(dispatcher);
    }
}
