/*
 * Feeds the outcome of a CoalescingFetcher's HTTP execution into the fetcher's state and its
 * CallbackDispatcher. A value means success; an error means failure, reported with the owner's
 * default response. Both paths mark "hf" in the request's text log, then fire onResult before
 * onComplete, because the dispatcher's onComplete empties the receiver list that onResult reads.
 */
package com.dianping.nvnetwork.failover.fetcher;

import com.dianping.nvlbservice.SafeSubscriber;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.TextLogCache;

public final class ExecResultSubscriber extends SafeSubscriber {
    public final CoalescingFetcher owner;
    public final Request request;
    public final CallbackDispatcher dispatcher;

    public ExecResultSubscriber(CoalescingFetcher coalescingFetcher, Request request, CallbackDispatcher callbackDispatcher) {
        super(1);
        this.owner = coalescingFetcher;
        this.request = request;
        this.dispatcher = callbackDispatcher;
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        CoalescingFetcher coalescingFetcher = owner;
        Response response = coalescingFetcher.response;
        if (request != null) {
            TextLogCache.get(request.reqId()).mark("hf");
        }
        // The failure is recorded before the callbacks, so getState already reads failed when they
        // run. From any state other than started, the transition is ignored.
        coalescingFetcher.transition(10);
        dispatcher.onResult(coalescingFetcher, request, response, error);
        dispatcher.onComplete(coalescingFetcher, response, error);
    }

    @Override
    public final void onNext(Object value) {
        // The cast assumes the executor emits Response objects.
        Response response = (Response) value;
        CallbackDispatcher callbackDispatcher = dispatcher;
        CoalescingFetcher coalescingFetcher = owner;
        if (request != null) {
            TextLogCache.get(request.reqId()).mark("hf");
        }
        coalescingFetcher.transition(5);
        callbackDispatcher.onResult(coalescingFetcher, request, response, null);
        callbackDispatcher.onComplete(coalescingFetcher, response, null);
    }

}
