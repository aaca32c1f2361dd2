/*
 * HandlerThread for pooled work, with a volatile busy flag that the pool reads and sets across
 * threads.
 */
package com.dianping.nvtunnelkit.core;

import android.os.HandlerThread;

public final class WorkThread extends HandlerThread implements WorkerMarker {

    public volatile boolean busy;

    public WorkThread(String name) {
        super(name);
    }
}
