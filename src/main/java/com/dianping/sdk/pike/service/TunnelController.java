package com.dianping.sdk.pike.service;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts and stops the client's tunnel: ready says a tunnel is wanted, holder opens and closes it.
 */
public class TunnelController {
    public final AtomicBoolean ready = new AtomicBoolean();
    public final PikeTunnelManager holder;

    public TunnelController(PikeTunnelManager holder) {
        this.holder = holder;
    }

    /** Opens the tunnel when it is marked ready; a not-ready tunnel stays closed. */
    public void start() {
        // Copied to the tunnel first, because connect refuses to start a tunnel not marked ready.
        holder.tunnel.ready.set(ready.get());
        // Clearing ready does not close a tunnel already open; it only blocks later starts.
        if (ready.get()) {
            holder.connect();
        }
    }
}
