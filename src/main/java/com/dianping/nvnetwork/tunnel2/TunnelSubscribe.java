package com.dianping.nvnetwork.tunnel2;

import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.TunnelRequest;

import rx.Observable;
import rx.Subscriber;

/**
 * What TunnelManager.exec subscribes: the request becomes a tunnel task, registered under its
 * request id and posted to the tunnel handler, where its first run queues it for sending.
 */
public final class TunnelSubscribe implements Observable.OnSubscribe<com.dianping.nvnetwork.Response> {
    public final TunnelManager manager;
    public final Request request;

    public TunnelSubscribe(TunnelManager manager, Request request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void call(Subscriber<? super com.dianping.nvnetwork.Response> subscriber) {
        TunnelRequest tunnelRequest = new TunnelRequest();
        tunnelRequest.requestId = request.reqId();
        tunnelRequest.method = request.method();
        tunnelRequest.url = request.url();
        tunnelRequest.headers = request.headers();
        // A timeout of zero or less falls back to the configured default, as for the shark tunnel.
        tunnelRequest.timeout = request.timeout() > 0 ? request.timeout() : ConfigManager.getInstance().defaultTimeout();
        TunnelTask task = new TunnelTask(manager, subscriber);
        task.request = tunnelRequest;
        task.url = tunnelRequest.url;
        // This keeps the value after the fallback, the same as the request's timeout.
        task.timeout = tunnelRequest.timeout;
        // The task is registered before it is posted, so it can be found by its request id as soon
        // as it first runs.
        manager.taskMap.put(tunnelRequest.requestId, task);
        // The task is posted rather than run here, so subscribing returns at once.
        manager.postDelayed(task, 0);
    }
}
