package com.sankuai.meituan.location.collector.io;

import java.nio.channels.FileLock;
import java.util.concurrent.CountDownLatch;

/**
 * This process's lock on the collector's store: writers wait on readyLatch until the lock is
 * taken (or give up after a while); the listener is told when it is.
 */
public final class ProcessLockHolder {
    public static final CountDownLatch readyLatch = new CountDownLatch(1);

    public FileLock selfLock;
    public LockListener lockListener;

    /** Told once this process holds its lock. */
    public interface LockListener {
        void onLockAcquired();
    }
}
