package com.dianping.nvnetwork.shark;

import android.content.Context;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvnetwork.http.HttpExecutor;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

/**
 * Stand-in for the shark tunnel client: requests would go as TunnelRequests over the long-lived
 * shark connection, waiting in pendingTunnels until answered. The shark server can't be had here,
 * so no connection is ever up: exec answers each request at once as not connected (-150), the
 * answer the failover call takes to go on over HTTP.
 */
public final class SharkClient implements HttpExecutor {
    public final Context context;
    public final Set<TunnelRequest> pendingTunnels = ConcurrentHashMap.newKeySet();

    public SharkClient(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Response> exec(Request request) {
        return Observable.just(SharkUtils.errorResponse(-150, "send no connected"));
    }
}
