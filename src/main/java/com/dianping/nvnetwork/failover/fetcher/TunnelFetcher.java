/*
 * Runs a request over the TunnelService and decides whether a finished tunnel result may fail
 * over. fetch marks the state started, raises onStart and subscribes a TunnelResultSubscriber that
 * reports the outcome; cancel marks the fetcher cancelled and unsubscribes. The permission field
 * carries, in its activeActivityHandlers and guard fields, the FailoverController and TimerFetcher
 * that the subscriber uses on status 9999.
 */
package com.dianping.nvnetwork.failover.fetcher;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.ResponseData;
import com.dianping.nvnetwork.tunnel2.TunnelService;
import com.meituan.android.privacy.interfaces.def.permission.DefaultPermissionGuard;
import com.meituan.android.yoda.monitor.report.MonitorReporter;

import rx.Subscription;

public final class TunnelFetcher extends AbstractFetcher {
    public final DefaultPermissionGuard permission;
    public final TunnelService tunnel;
    public Subscription subscription;

    public TunnelFetcher(TunnelService tunnelService, DefaultPermissionGuard defaultPermissionGuard) {
        this.tunnel = tunnelService;
        this.permission = defaultPermissionGuard;
        ResponseData responseData = new ResponseData();
        responseData.statusCode = -170;
        responseData.error = "inner error 01";
        // Reported as the response when the tunnel call errors.
        response = new Response(responseData);
    }

    @Override
    public final boolean shouldFailover(Request request, Response response) {
        // Requests marked only-TCP never fail over, whatever the response.
        if (request != null && request.isOnlyTcp()) {
            MonitorReporter.log();
            return false;
        }
        boolean restricted = MonitorReporter.isFailoverRestricted(request);
        // These tunnel error codes still allow failover for restricted requests.
        boolean tunnelError = false;
        // A null response matches none of the listed codes. Example: a restricted request with
        // status -141 fails over and one with status 200 does not, while an unrestricted request
        // fails over in both cases, and also when the response is null.
        if (response != null) {
            int statusCode = response.statusCode();
            if (statusCode != -162 && statusCode != -157 && statusCode != -150 && statusCode != -148
                    && statusCode != -146 && statusCode != -155 && statusCode != -154) {
                switch (statusCode) {
                    case -142:
                    case -141:
                    case -140:
                        tunnelError = true;
                        break;
                    default:
                        break;
                }
            } else {
                tunnelError = true;
            }
        }
        if (restricted && !tunnelError) {
            MonitorReporter.log();
            return false;
        }
        MonitorReporter.log();
        return true;
    }

    @Override
    public final void cancel() {
        super.cancel();
        if (subscription == null || subscription.isUnsubscribed()) {
            return;
        }
        subscription.unsubscribe();
    }

    @Override
    public final void fetch(Request req, FetcherCallback receiver) {
        transition(0);
        receiver.onStart(this, req);
        // Unlike CoalescingFetcher, no scheduler is applied here. The subscription is kept for
        // cancel.
        subscription = tunnel.exec(req).subscribe(new TunnelResultSubscriber(this, req, receiver));
    }
}
