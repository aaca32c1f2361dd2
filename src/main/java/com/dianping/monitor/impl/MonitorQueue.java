package com.dianping.monitor.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The monitor's report queue: reports wait in pending (under lock) until the scheduled flush moves
 * them, as one batch, to the send executor; scheduled says whether that flush is due.
 */
public final class MonitorQueue {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final Object lock = new Object();
    /**
     * A plain ArrayList, so it is read and changed only under lock.
     */
    public final List<Object> pending = new ArrayList<>();
    /**
     * Atomic, so setting and testing the flag happen as one step across threads.
     */
    public final AtomicBoolean scheduled = new AtomicBoolean(false);
}
