package com.dianping.nvnetwork.failover;

import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.failover.fetcher.AbstractFetcher;
import com.dianping.nvnetwork.failover.fetcher.CoalescingFetcher;
import com.dianping.nvnetwork.failover.fetcher.FetcherCallback;
import com.dianping.nvnetwork.failover.fetcher.TimerFetcher;
import com.dianping.nvnetwork.failover.fetcher.TunnelFetcher;
import com.dianping.nvnetwork.http.HttpExecutor;
import com.dianping.nvnetwork.tunnel2.TunnelService;
import com.meituan.android.privacy.interfaces.def.permission.DefaultPermissionGuard;

import rx.Observable;
import rx.Subscriber;

/**
 * A request on the fetcher failover path: the tunnel goes first, while an HTTP fetch waits behind
 * the failover timer (at least 1500 ms, else 2000). The HTTP fetch starts when the timer fires, when
 * the tunnel hands over (9999), or when the tunnel fails in a way its fetcher lets fail over. The
 * first answer that ends the race is delivered once; the other fetchers are cancelled.
 */
public final class TunnelFailoverCall implements Observable.OnSubscribe<Response>, FetcherCallback {
    public final Request request;
    public final HttpExecutor httpService;
    public final TunnelService tunnelService;
    /**
     * Set in call before any fetcher starts, so onResult can always use it.
     */
    public Subscriber<? super Response> subscriber;
    public TunnelFetcher tunnelFetcher;
    public CoalescingFetcher httpFetcher;
    public TimerFetcher timerFetcher;
    /**
     * Guarded by this; the first result that gets past the failover check sets it.
     */
    public boolean delivered;

    public TunnelFailoverCall(Request request, HttpExecutor httpService, TunnelService tunnelService) {
        this.request = request;
        this.httpService = httpService;
        this.tunnelService = tunnelService;
    }

    @Override
    public void call(Subscriber<? super Response> subscriber) {
        this.subscriber = subscriber;
        int delay = ConfigManager.getInstance().failoverDelay;
        httpFetcher = new CoalescingFetcher(httpService);
        // Delays under 1500 are replaced by 2000, not raised to the minimum: 1000 gives 2000,
        // while 1500 stays 1500.
        timerFetcher = new TimerFetcher(httpFetcher, delay < 1500 ? 2000 : delay);
        FailoverController controller = new FailoverController(request, this);
        tunnelFetcher = new TunnelFetcher(tunnelService, new DefaultPermissionGuard(controller, timerFetcher));
        // The tunnel starts first; the timer is started after it only for failover requests that
        // aren't limited to TCP.
        tunnelFetcher.fetch(request, this);
        if (request.isFailOver() && !request.isOnlyTcp()) {
            controller.runFetcher(timerFetcher);
        }
    }

    @Override
    public void onStart(AbstractFetcher fetcher, Request req) {
    }

    @Override
    public void onResult(AbstractFetcher fetcher, Request req, Response resp, Throwable t) {
        boolean fromTunnel = fetcher == tunnelFetcher;
        // A tunnel error, a missing answer or a failed answer goes to HTTP when the fetcher allows
        // it; the pending timer is cancelled because HTTP starts now.
        if (fromTunnel && (t != null || resp == null || !resp.isSuccess()) && fetcher.shouldFailover(req, resp)) {
            timerFetcher.cancel();
            httpFetcher.fetch(req, this);
            return;
        }
        // Only one result is delivered; later results from the other fetchers return here.
        synchronized (this) {
            if (delivered) {
                return;
            }
            delivered = true;
        }
        // Cancel the losers: after a tunnel win the timer and HTTP, after an HTTP win the tunnel.
        if (fromTunnel) {
            timerFetcher.cancel();
            httpFetcher.cancel();
        } else {
            tunnelFetcher.cancel();
        }
        // delivered is already set, so a subscriber that has gone still ends the race, just with
        // nothing emitted.
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(resp);
            subscriber.onCompleted();
        }
    }

    @Override
    public void onComplete(AbstractFetcher fetcher, Response resp, Throwable t) {
    }
}
