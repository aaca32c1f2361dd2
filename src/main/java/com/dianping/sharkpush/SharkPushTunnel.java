/*
 * Push tunnel connector that returns 5000 from a() and creates, for each address given to b(), a
 * SharkPushConnection bound to the shared client.
 */
package com.dianping.sharkpush;

import java.net.SocketAddress;

public class SharkPushTunnel extends com.dianping.nvnetwork.tunnel2.TunnelConnector {

    public final SharkPushTunnelManager client;

    public SharkPushTunnel(SharkPushTunnelManager client, com.android.scancenter.scan.util.RecentDeviceCache cache) {
        super(cache, 1);
        this.client = client;
    }

    @Override
    public final int a() {
        return 5000;
    }

    @Override
    public final com.dianping.nvnetwork.tunnel2.TunnelConnection b(SocketAddress address) {
        return new SharkPushConnection(this.client, address);
    }
}
