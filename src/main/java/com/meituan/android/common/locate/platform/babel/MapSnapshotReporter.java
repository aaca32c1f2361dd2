/*
 * Packs a caller-supplied map of snapshot values into a log record on a fixed snapshot channel and
 * tag, then hands that record on. It also keeps a lazily created shared instance. The static
 * report method never reads that instance, so the two calls can happen in any order.
 */
package com.meituan.android.common.locate.platform.babel;

import com.meituan.android.common.kitefly.Log;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 快照信息上报
 * */
public final class MapSnapshotReporter {
    public volatile static MapSnapshotReporter instance = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * object, and the class lock stops two threads from each creating one.
     */
    public static void ensureInstance() {
        if (instance == null) {
            synchronized (MapSnapshotReporter.class) {
                if (instance == null) {
                    instance = new MapSnapshotReporter();
                }
            }
        }
    }

    /**
     * The map is attached as the record's optional data. The channel, tag and token are fixed, so
     * every call builds the same record shape around different values.
     */
    public static void reportSnapshot(ConcurrentHashMap map) {
        final Log log = new Log.Builder("maplocatesdksnapshot")
                .tag("maplocatesdksnapshot")
                .optional(map)
                .reportChannel("maplocatesdksnapshot")
                .lv4LocalStatus(true)
                .token("YOUR_BABEL_TOKEN")
                .build();

        com.meituan.android.common.babel.a.h(log);
    }
}
