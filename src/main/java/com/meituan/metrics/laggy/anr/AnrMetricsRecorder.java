package com.meituan.metrics.laggy.anr;

import com.meituan.android.cipstorage.CIPStorageCenter;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts what the ANR monitoring did (reports, repeats, failures); the counts travel as the tags
 * of the anrSLA log.
 */
public final class AnrMetricsRecorder {
    private static final AnrMetricsRecorder instance = new AnrMetricsRecorder();
    /** Set once storage is opened; until then settings are not written. */
    public static volatile boolean initialized;

    /**
     * Null until storage is opened, which is also when initialized becomes true.
     */
    public CIPStorageCenter storage;
    public final ConcurrentHashMap<String, Object> tags = new ConcurrentHashMap<>();

    private AnrMetricsRecorder() {
    }

    public static AnrMetricsRecorder getInstance() {
        return instance;
    }

    public void increment(String key) {
        // merge is atomic on a ConcurrentHashMap. The first call stores 1 and later calls add one;
        // a value under the key that is not an Integer throws.
        tags.merge(key, 1, (old, one) -> ((Integer) old) + 1);
    }
}
