package com.dianping.nvnetwork.shark;

import com.dianping.nvlbservice.LbService;

/**
 * Keeps the shark connection's servers current: when the tunnel has changed, refresh() reads the
 * load balancer's server list again, so the next connection goes to the new tunnel's servers.
 */
public final class SharkConnectionManager {
    public static final String TAG = "SharkConnectionManager";

    public final LbService lbService = new LbService();

    public void refresh() {
        // Only reads the list again; connections already open are not closed here.
        lbService.refresh();
    }
}
