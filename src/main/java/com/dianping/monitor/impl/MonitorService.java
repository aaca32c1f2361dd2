package com.dianping.monitor.impl;

/**
 * The monitor service of a reporting module: its uploader, flushed when the service is told to.
 */
public final class MonitorService {
    /**
     * Null until one is set. Volatile, so a set is seen by other threads.
     */
    public volatile MonitorUploader uploader;
}
