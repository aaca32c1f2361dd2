/*
 * Receives a fetcher's events. The fetchers here call onStart, then onResult, then onComplete,
 * passing the Throwable on failure and null on success.
 */
package com.dianping.nvnetwork.failover.fetcher;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

public interface FetcherCallback {
    void onStart(AbstractFetcher fetcher, Request req);

    void onResult(AbstractFetcher fetcher, Request req, Response resp, Throwable t);

    void onComplete(AbstractFetcher fetcher, Response resp, Throwable t);
}
