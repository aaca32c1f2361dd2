package com.meituan.android.common.locate.reporter;

/**
 * The location collection switches: whether the main process collects (on) and whether a
 * subprocess does too (off).
 */
public final class CollectionConfig {
    public static final CollectionConfig instance = new CollectionConfig();
    /**
     * Volatile, so a change made on the config thread is seen by collectors without locking.
     */
    public volatile boolean collectionEnabled = true;
    public volatile boolean subprocessCollectionEnabled;
}
