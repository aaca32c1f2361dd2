package com.dianping.sdk.pike.service;

import com.dianping.nvlbservice.WrapperHolder;

/** The pike service's job (TaskRunnable kind 22) that refreshes the load balancer its holder keeps. */
public final class PikeHolderTask {
    /**
     * Not final, so the holder can be replaced after construction.
     */
    public WrapperHolder holder;

    public PikeHolderTask(WrapperHolder holder) {
        this.holder = holder;
    }
}
