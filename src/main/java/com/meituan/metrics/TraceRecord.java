package com.meituan.metrics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One traced step: its name and the fields recorded for it, in the order they were put.
 */
public final class TraceRecord {
    public final String name;
    public final long timestamp = System.currentTimeMillis();
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public TraceRecord(String name) {
        this.name = name;
    }

    /**
     * Value comes before key here. Putting a key twice replaces its value but keeps its first
     * position.
     */
    public TraceRecord put(Object value, String key) {
        fields.put(key, value);
        return this;
    }
}
