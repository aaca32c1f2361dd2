/*
 * Chooses the call object that runs a request. A `TunnelFailoverCall` is used when tunnel failover
 * is forced or the request's host plus path is in the configured URL set. Otherwise a
 * `FailoverCall` is used. In both cases the chosen object is wrapped in `Observable.create`.
 */
package com.dianping.nvnetwork.failover;

import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.http.HttpExecutor;
import com.dianping.nvnetwork.http.impl.RxDefaultHttpService;
import com.dianping.nvnetwork.tunnel2.TunnelService;

import java.net.URL;
import java.util.HashSet;

import rx.Observable;

public final class FailoverHttpService implements HttpExecutor {
    public TunnelService tunnelService;
    public RxDefaultHttpService httpService;

    @Override
    public final Observable exec(Request request) {
        TunnelService tunnelService = this.tunnelService;
        RxDefaultHttpService httpService = this.httpService;
        HashSet hashSet;
        if (!ConfigManager.getInstance().forceTunnelFailover) {
            try {
                hashSet = ConfigManager.getInstance().tunnelFailoverUrls;
                if (hashSet != null && !hashSet.isEmpty()) {
                    URL url = new URL(request.url());
                    // The key is host followed by path, without scheme or query, so host "h" with
                    // path "/p" matches the entry "h/p".
                    if (hashSet.contains(url.getHost() + url.getPath())) {
                        return Observable.create(new TunnelFailoverCall(request, httpService, tunnelService));
                    }
                }
            } catch (Exception ex) {
            }
            return Observable.create(new FailoverCall(request, httpService, tunnelService));
        }
        return Observable.create(new TunnelFailoverCall(request, httpService, tunnelService));
    }
}
