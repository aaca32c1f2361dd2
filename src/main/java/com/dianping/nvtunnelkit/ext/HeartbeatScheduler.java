package com.dianping.nvtunnelkit.ext;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A tunnel kit session's heartbeat settings and timer: the handler copies them from its config on
 * start, and the first start launches the executor that reschedules the beat every intervalMillis.
 */
public final class HeartbeatScheduler {
    public String tag = "NvHeartConnectionManager";
    public long intervalMillis;
    public int mode;
    public boolean useScheduler;
    public long timeout;
    /**
     * Atomic, so two concurrent starts can tell which one came first.
     */
    public final AtomicBoolean started = new AtomicBoolean();
    public ScheduledExecutorService executor;
}
