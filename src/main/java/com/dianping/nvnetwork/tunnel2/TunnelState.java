package com.dianping.nvnetwork.tunnel2;

import java.util.concurrent.atomic.AtomicInteger;

/** A tunnel's state as a SnackbarHolder reads it: the sequence number its requests have reached. */
public final class TunnelState {
    /**
     * Atomic, so several threads may advance it without losing steps.
     */
    public final AtomicInteger sequenceCounter = new AtomicInteger();
}
