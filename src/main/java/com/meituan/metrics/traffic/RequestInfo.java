/*
 * Per-request record of host, address, protocol, timing, status and retry data, with volatile
 * fields so a write on one thread is visible to readers on another.
 */
package com.meituan.metrics.traffic;

import com.meituan.metrics.lifecycle.LifecycleManager;

import java.net.InetSocketAddress;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestInfo {

    public volatile String host;
    public volatile String url;
    public volatile InetSocketAddress remoteAddress;

    public volatile String protocol;
    /**
     * -1 marks a time, code or count that has not been set yet.
     */
    public volatile long startTimeMillis = -1;
    public volatile long endTimeMillis = -1;

    public volatile int statusCode = -1;
    public volatile int netErrorCode = -1;

    public volatile int retryCount = -1;

    public final ConcurrentHashMap extras = new ConcurrentHashMap();

    /**
     * Read once from LifecycleManager.currentPage when the object is built, so it names the page
     * active at creation.
     */
    public final String source = LifecycleManager.currentPage;
}
