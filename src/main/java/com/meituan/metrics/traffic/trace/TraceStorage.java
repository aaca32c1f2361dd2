package com.meituan.metrics.traffic.trace;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps records in memory until they are drained, at most MAX_RECORDS of them; the oldest go
 * first.
 */
public final class TraceStorage {

    static final int MAX_RECORDS = 100;

    public final int kind;
    private final List<Object> records = new ArrayList<>();

    public TraceStorage(int kind) {
        this.kind = kind;
    }

    public synchronized void record(Object record) {
        records.add(record);
        if (records.size() > MAX_RECORDS) {
            records.remove(0);
        }
    }

    public synchronized List<Object> drain() {
        List<Object> drained = new ArrayList<>(records);
        records.clear();
        return drained;
    }
}
