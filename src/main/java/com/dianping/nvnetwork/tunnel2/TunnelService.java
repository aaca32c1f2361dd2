package com.dianping.nvnetwork.tunnel2;

import android.content.Context;

import com.dianping.nvnetwork.ConfigManager2;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.http.HttpExecutor;
import com.dianping.nvnetwork.shark.SharkUtils;

import rx.Observable;

/**
 * Stand-in for the tunnel service the router's failover service sends through, made with the app
 * context and the network config. The tunnel's server can't be had here, so the tunnel never
 * connects: exec answers each request at once as not connected (-150), and the failover call goes
 * on over HTTP.
 */
public final class TunnelService implements HttpExecutor {
    public Context context;
    public ConfigManager2 config;

    @Override
    public Observable<Response> exec(Request request) {
        return Observable.just(SharkUtils.errorResponse(-150, "send no connected"));
    }
}
