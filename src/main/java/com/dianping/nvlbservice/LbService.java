package com.dianping.nvlbservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The load balancer's list of tunnel servers. refresh() reads it again from the setting
 * "tunnel.servers" (comma-separated, each host or host:port; loopback by default, as no real
 * server is reached here).
 */
public final class LbService {
    public volatile List<SocketEndpoint> endpoints = Collections.emptyList();

    public void refresh() {
        List<SocketEndpoint> list = new ArrayList<>();
        for (String entry : System.getProperty("tunnel.servers", "127.0.0.1").split(",")) {
            String host = entry.trim();
            int colon = host.lastIndexOf(':');
            if (colon > 0) {
                // A port that is not a number throws here and ends the refresh, so the previous
                // list stays.
                list.add(new SocketEndpoint(host.substring(0, colon), Integer.parseInt(host.substring(colon + 1)), list.size()));
            } else if (!host.isEmpty()) {
                // Empty entries, as in "a,,b", are skipped; the last argument is the entry's
                // position in the list.
                list.add(new SocketEndpoint(host, list.size()));
            }
        }
        // The whole list is swapped at once, so readers never see it half built.
        endpoints = Collections.unmodifiableList(list);
    }
}
