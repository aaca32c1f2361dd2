/*
 * Base for the fetchers here. It holds a default response, a retry count and an atomic state that
 * subclasses move through transition as a fetch starts and ends. shouldFailover allows failover by
 * default, and cancel forces the cancelled state.
 */
package com.dianping.nvnetwork.failover.fetcher;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractFetcher {
    public Response response;
    public int retries;
    // -1 idle, 0 started, 5 succeeded, 10 failed, 15 cancelled
    public final AtomicInteger state = new AtomicInteger(-1);

    public abstract void fetch(Request req, FetcherCallback receiver);

    public void cancel() {
        transition(15);
    }

    public boolean shouldFailover(Request req, Response resp) {
        return true;
    }

    public int getState() {
        return state.get();
    }

    /**
     * Only an idle fetcher can start, and only a started one can succeed or fail, so transition(5)
     * on state -1 leaves -1. Cancel overwrites any state, and unknown targets are ignored. Each
     * step is a compare-and-set, so of two racing results only the first one sticks.
     */
    public void transition(int target) {
        switch (target) {
            case 0:
                state.compareAndSet(-1, 0);
                break;
            case 5:
                state.compareAndSet(0, 5);
                break;
            case 10:
                state.compareAndSet(0, 10);
                break;
            case 15:
                state.set(15);
                break;
            default:
                break;
        }
    }
}
