/*
 * A LinkedList that also carries success, failure and timeout counters.
 */
package com.dianping.nvnetwork.shark.monitor;

import java.util.LinkedList;

public final class RecentQueue extends LinkedList {
    public volatile int successCount;
    public volatile int failureCount;
    public volatile int timeoutCount;
    public final int maxSize;

    public RecentQueue() {
        maxSize = 8;
    }

    /**
     * Overridden so that emptying the list also resets all three counters to 0.
     */
    @Override
    public final void clear() {
        super.clear();

        successCount = 0;
        failureCount = 0;
        timeoutCount = 0;
    }

}
