package com.dianping.nvnetwork.tunnel;

import android.content.Context;

import com.android.scancenter.scan.util.RecentDeviceCache;
import com.dianping.nvlbservice.LbService;
import com.dianping.nvlbservice.SocketEndpoint;
import com.dianping.nvnetwork.ConfigManager;

import java.util.LinkedList;

/**
 * The push tunnel's settings: getRecentDeviceCache() lists the addresses of the tunnel servers
 * that the load balancer names (setting "tunnel.servers") and the connect mode, ConfigManager's
 * tunnel type (3 races several servers at once).
 */
public final class TunnelConfig {
    private static volatile TunnelConfig instance;

    public final Context context;
    public final LbService lbService = new LbService();

    private TunnelConfig(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking on a volatile field. The first caller's context is kept and later
     * contexts are ignored.
     */
    public static TunnelConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (TunnelConfig.class) {
                if (instance == null) {
                    instance = new TunnelConfig(context);
                }
            }
        }
        return instance;
    }

    /** Reads the server list again on every call, so a changed setting applies to the next connect. */
    public RecentDeviceCache getRecentDeviceCache() {
        lbService.refresh();
        RecentDeviceCache cache = new RecentDeviceCache();
        cache.devices = new LinkedList<>();
        for (SocketEndpoint endpoint : lbService.endpoints) {
            cache.devices.add(endpoint.address);
        }
        // An empty server list gives an empty cache, which TunnelConnector fails at once with "no
        // tunnel server".
        cache.capacity = cache.devices.size();
        cache.type = ConfigManager.getInstance().getTunnelType();
        return cache;
    }
}
