package com.dianping.nvtunnelkit.kit;

import java.net.SocketAddress;
import java.util.List;

/** What a tunnel session asks of its owner: the addresses it may connect to, in order. */
public interface TunnelSupport {
    /**
     * An empty list leaves the session nothing to connect to.
     */
    List<SocketAddress> addresses();
}
