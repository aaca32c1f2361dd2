/*
 * Process-wide holder of four entry queues and a collection switch, created lazily with
 * double-checked locking.
 */
package com.meituan.android.yoda.model.behavior.collection;

public final class BehaviorCollector {
    /**
     * Volatile, so the unlocked read in getInstance never sees a half-built collector.
     */
    public static volatile BehaviorCollector instance;
    public final EntryQueue longQueue = new EntryQueue(60, false);
    /**
     * Like shortQueue it keeps at most 15 entries, but it folds an entry into an equal one instead
     * of appending it.
     */
    public final EntryQueue mergingQueue = new EntryQueue(15, true);
    public final EntryQueue shortQueue = new EntryQueue(15, false);
    public final EntryQueue spareQueue = new EntryQueue(60, false);
    public volatile boolean enabled = true;
    public long timestamp = 0;

    public static BehaviorCollector getInstance() {
        if (instance == null) {
            synchronized (BehaviorCollector.class) {
                if (instance == null) {
                    instance = new BehaviorCollector();
                }
            }
        }
        return instance;
    }
}
