/*
 * Shares one HTTP execution among all callers. The first fetch registers its receiver and starts
 * the request. Later calls made while it is in flight only add their receivers. Once the request
 * completes, every later call is answered at once with the stored result. The lock guards
 * callbacks, inFlight, completed and the last* fields, which the type-1 CallbackDispatcher reads
 * and updates as ExecResultSubscriber delivers results.
 */
package com.dianping.nvnetwork.failover.fetcher;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.ResponseData;
import com.dianping.nvnetwork.http.HttpExecutor;
import com.dianping.nvnetwork.http.impl.RxDefaultHttpService;
import com.meituan.android.yoda.monitor.report.MonitorReporter;
import com.meituan.metrics.DebugCallback;

import java.util.ArrayList;

import rx.Subscription;

public final class CoalescingFetcher extends AbstractFetcher {
    /**
     * Receivers waiting for the shared result. A receiver passed twice is kept once, and the list
     * is emptied on completion.
     */
    public final ArrayList callbacks;
    public boolean completed;
    public final HttpExecutor service;
    public Subscription subscription;
    /**
     * Set by the first fetch and cleared only by a cancel before completion. While it is set,
     * fetch only registers receivers.
     */
    public boolean inFlight;
    public final Object lock = new Object();
    public AbstractFetcher lastFetcher;
    public Response lastResponse;
    public Throwable lastError;

    public CoalescingFetcher(HttpExecutor httpExecutor) {
        service = httpExecutor;
        callbacks = new ArrayList();
        ResponseData responseData = new ResponseData();
        // This status and error text form the response that ExecResultSubscriber reports when the
        // request errors.
        responseData.statusCode = -170;
        responseData.error = "Fail";
        response = new Response(responseData);
    }

    @Override
    public final void cancel() {
        super.cancel();
        // The state moves to cancelled even when no request was ever started. Only a live
        // subscription is unsubscribed.
        if (subscription == null || subscription.isUnsubscribed()) {
            return;
        }
        subscription.unsubscribe();
        // Clearing inFlight lets the next fetch start a fresh request, and receivers already
        // listed will hear its events. The state stays cancelled, because transition(0) only
        // leaves -1.
        synchronized (lock) {
            if (!completed) {
                inFlight = false;
            }
        }
    }

    @Override
    public final void fetch(Request req, FetcherCallback receiver) {
        boolean fetchCompleted = false;
        synchronized (lock) {
            // Example: A calls fetch and starts the request, and B calls while it runs and is only
            // added. Both get onComplete. C, calling afterwards, at once gets the stored
            // lastFetcher, lastResponse and lastError.
            if (completed) {
                MonitorReporter.log();
                fetchCompleted = true;
            } else {
                if (!callbacks.contains(receiver)) {
                    callbacks.add(receiver);
                }
                if (inFlight) {
                    MonitorReporter.log();
                    return;
                }
                inFlight = true;
                MonitorReporter.log();
            }
        }
        // The replay runs outside the lock, so the receiver may call back into this fetcher.
        if (fetchCompleted) {
            receiver.onComplete(lastFetcher, lastResponse, lastError);
            return;
        }
        DebugCallback.postDebugData(null);
        CallbackDispatcher dispatcher = new CallbackDispatcher(1, this);
        transition(0);
        // onStart goes to every registered receiver, not only the one passed here.
        dispatcher.onStart(this, req);
        // The request is subscribed on RxDefaultHttpService.scheduler, and the subscription is
        // kept so that cancel can stop it.
        subscription = service.exec(req).subscribeOn(RxDefaultHttpService.scheduler).subscribe(new ExecResultSubscriber(this, req, dispatcher));
    }
}
