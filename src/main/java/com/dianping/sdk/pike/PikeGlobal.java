package com.dianping.sdk.pike;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Pike state shared by the whole process: the raw clients by service key.
 */
public final class PikeGlobal {
    /**
     * A ConcurrentHashMap rejects null keys and values with NullPointerException.
     */
    public static final Map<String, RawClient> rawClients = new ConcurrentHashMap<>();

    private PikeGlobal() {
    }

    /** A fresh, empty per-task state map. */
    public static Map<String, Object> defaultState() {
        // A new map on every call, never shared between tasks.
        return new ConcurrentHashMap<>();
    }
}
