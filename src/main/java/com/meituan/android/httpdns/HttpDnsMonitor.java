package com.meituan.android.httpdns;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Watches the DNS lookups of HttpDnsService: the current monitor, if one is set, is the one a
 * lookup reports to.
 */
public final class HttpDnsMonitor {
    /**
     * This is null when no monitor is set, and lookups then report to none.
     */
    public static final AtomicReference<HttpDnsMonitor> current = new AtomicReference<>();
}
