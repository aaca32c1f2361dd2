package com.dianping.nvnetwork.shark;

import com.dianping.nvlbservice.WrapperHolder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The shark module's start-up job (TaskRunnable kind 9): its first run refreshes the load
 * balancer's server list; lbHolder holds the LbService.
 */
public final class SharkTask {
    /**
     * Marks the first run, so that later runs skip the refresh.
     */
    public final AtomicBoolean started = new AtomicBoolean();
    public final WrapperHolder lbHolder;

    public SharkTask(WrapperHolder lbHolder) {
        this.lbHolder = lbHolder;
    }
}
