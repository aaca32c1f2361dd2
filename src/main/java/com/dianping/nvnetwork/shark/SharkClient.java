package com.dianping.nvnetwork.shark;

import android.content.Context;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.http.HttpExecutor;

import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

/**
 * The shark tunnel client (SharkTunnelManager under its other name): a request goes out on its
 * tunnel as a TunnelRequest (TunnelRequestOnSubscribe), its send callback waiting in pendingTunnels
 * until answered. Without a tunnel (nothing in the app gives one: the shark server can't be had
 * here) exec answers each request at once as not connected (-150), the answer the failover call
 * takes to go on over HTTP.
 */
public final class SharkClient implements HttpExecutor {
    public final Context context;
    /**
     * TunnelRequest does not override equals, so entries match by object identity.
     */
    public final ConcurrentHashMap<TunnelRequest, TunnelSendCallback> pendingTunnels = new ConcurrentHashMap<>();
    /**
     * Null means no tunnel, and exec then fails every request at once.
     */
    public volatile SharkTunnel tunnel;

    public SharkClient(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Response> exec(Request request) {
        if (tunnel == null) {
            // The answer is built when exec is called, so every subscriber gets the same answer.
            return Observable.just(SharkUtils.errorResponse(-150, "send no connected"));
        }
        // The start time is taken when exec is called, not at subscription.
        return Observable.create(new TunnelRequestOnSubscribe(this, request, System.currentTimeMillis()));
    }
}
