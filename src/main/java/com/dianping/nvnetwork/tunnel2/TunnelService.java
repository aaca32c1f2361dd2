package com.dianping.nvnetwork.tunnel2;

import android.content.Context;

import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.http.HttpExecutor;

import rx.Observable;

/**
 * The tunnel service the router's failover service sends through, made with the app context and
 * the network config: requests go to a TunnelManager made from the context on first use. Its
 * servers come from the setting tunnel.servers (LbService); when none answers, the tunnel's tasks
 * fail and the failover call goes on over HTTP.
 */
public final class TunnelService implements HttpExecutor {
    public Context context;
    public ConfigManager config;
    public TunnelManager manager;

    /**
     * Synchronized so that concurrent first requests share one TunnelManager. The context must be
     * set before the first call, because it is read only then.
     */
    public synchronized TunnelManager manager() {
        if (manager == null) {
            manager = new TunnelManager(context);
        }
        return manager;
    }

    @Override
    public Observable<Response> exec(Request request) {
        return manager().exec(request);
    }
}
