/*
 * Turns the tunnel observable's events into TunnelFetcher state changes and receiver callbacks. An
 * error fails the fetch with the owner's default response. Any value whose status is not 9999
 * marks "tf" in the request's text log and succeeds. Results arrive only through onNext and
 * onError, so onCompleted does nothing.
 */
package com.dianping.nvnetwork.failover.fetcher;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.TextLogCache;
import com.dianping.nvnetwork.failover.FailoverController;
import com.meituan.android.privacy.interfaces.def.permission.DefaultPermissionGuard;
import com.meituan.android.yoda.monitor.report.MonitorReporter;

import rx.Subscriber;

public final class TunnelResultSubscriber extends Subscriber {
    public final TunnelFetcher owner;
    public final Request request;
    public final FetcherCallback callback;

    public TunnelResultSubscriber(TunnelFetcher tunnelFetcher, Request request, FetcherCallback fetcherCallback) {
        this.owner = tunnelFetcher;
        this.request = request;
        this.callback = fetcherCallback;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable error) {
        TunnelFetcher tunnelFetcher = owner;
        Response response = tunnelFetcher.response;
        FetcherCallback fetcherCallback = callback;
        // The failure is recorded before the callbacks, so a receiver reading getState already
        // sees it.
        tunnelFetcher.transition(10);
        fetcherCallback.onResult(tunnelFetcher, request, response, error);
        fetcherCallback.onComplete(tunnelFetcher, response, error);
    }

    @Override
    public final void onNext(Object value) {
        Response response = (Response) value;
        TunnelFetcher tunnelFetcher = owner;
        // Status 9999 hands the request over to the pending timer fetcher instead of finishing here.
        if (response != null && response.statusCode() == 9999) {
            // On this path the state stays started, and neither onResult nor onComplete fires, so
            // this fetcher never reports to its receiver. Without a permission holder the response
            // is simply dropped.
            DefaultPermissionGuard defaultPermissionGuard = tunnelFetcher.permission;
            if (defaultPermissionGuard != null) {
                FailoverController controller = (FailoverController) defaultPermissionGuard.activeActivityHandlers;
                MonitorReporter.log();
                controller.runFetcher((TimerFetcher) defaultPermissionGuard.guard);
                return;
            }
            return;
        }
        FetcherCallback fetcherCallback = callback;
        if (request != null) {
            TextLogCache.get(request.reqId()).mark("tf");
        }
        // Success is recorded before the callbacks, so a receiver reading getState sees it.
        tunnelFetcher.transition(5);
        fetcherCallback.onResult(tunnelFetcher, request, response, null);
        fetcherCallback.onComplete(tunnelFetcher, response, null);
    }
}
