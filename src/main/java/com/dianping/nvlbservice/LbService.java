package com.dianping.nvlbservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The load balancer's list of tunnel servers. refresh() reads it again from the setting
 * "tunnel.servers" (comma-separated hosts; loopback by default, as no real server is reached here).
 */
public final class LbService {
    public volatile List<SocketEndpoint> endpoints = Collections.emptyList();

    public void refresh() {
        List<SocketEndpoint> list = new ArrayList<>();
        for (String host : System.getProperty("tunnel.servers", "127.0.0.1").split(",")) {
            if (!host.trim().isEmpty()) {
                list.add(new SocketEndpoint(host.trim(), list.size()));
            }
        }
        endpoints = Collections.unmodifiableList(list);
    }
}
