package com.dianping.nvnetwork.failover;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.failover.fetcher.AbstractFetcher;
import com.dianping.nvnetwork.failover.fetcher.FetcherCallback;

/**
 * Holds one request and the callback its results go to; runFetcher starts a fetcher on them (a
 * tunnel answer 9999 hands the request over to the waiting timer fetcher this way).
 */
public final class FailoverController {
    public final Request request;
    public final FetcherCallback callback;

    public FailoverController(Request request, FetcherCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void runFetcher(AbstractFetcher fetcher) {
        // The fetcher reports to the same callback as the tunnel, so every result meets in one
        // onResult.
        fetcher.fetch(request, callback);
    }
}
