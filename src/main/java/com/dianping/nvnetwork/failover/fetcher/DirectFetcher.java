/*
 * Completes synchronously on the calling thread without any request. It starts, logs -172 under
 * "ec" in the request's text log, succeeds, then hands the inherited response field to onResult
 * and onComplete, in that order.
 */
package com.dianping.nvnetwork.failover.fetcher;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.TextLogCache;

public final class DirectFetcher extends AbstractFetcher {
    @Override
    public final void fetch(Request req, FetcherCallback receiver) {
        transition(0);
        receiver.onStart(this, req);
        Response response = this.response;
        if (req != null) {
            TextLogCache.get(req.reqId()).appendWithValue(-172, "ec");
        }
        transition(5);
        receiver.onResult(this, req, response, null);
        receiver.onComplete(this, response, null);
    }
}
