/*
 * Hands out ThreadHandlers bound to started WorkThreads, keeping reusable threads in the list held
 * in pool.c and locking on pool.d_3. In single-thread mode every handler shares one lazily started
 * thread; otherwise an idle thread is claimed by setting busy, or a new one is started. Threads
 * are always started before a handler is built on them, so getLooper has a looper to return.
 */
package com.dianping.nvtunnelkit.core;

import android.os.Handler;

import com.sankuai.meituan.serviceloader.ServiceLoaderRegistry;
import com.xiaomi.push.m;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 工作线程池
 */
public final class WorkThreadPool {
    static {
        ServiceLoaderRegistry.register("HandlerThreadPool");
    }

    public final m pool;
    public final boolean singleThread;

    public WorkThreadPool(int maxCount, boolean singleThread) {
        this.singleThread = singleThread;
        pool = new m(maxCount, 8);
    }

    /**
     * 创建一个工作Handler
     */
    public final ThreadHandler obtainHandler(Handler.Callback callback) {
        // The busy flag is neither read nor set in this branch, so every handler made in this mode
        // shares the one thread.
        if (singleThread) {
            WorkerMarker worker;
            synchronized (pool.d_3) {
                if (((ArrayList) pool.c).size() == 0) {
                    final WorkThread thread = new WorkThread("Connection-Work-Thread");
                    worker = thread;
                    thread.start();
                    ((ArrayList) pool.c).add(worker);
                } else {
                    worker = (WorkerMarker) ((ArrayList) pool.c).get(0);
                }
            }
            return new ThreadHandler((WorkThread) worker, callback);
        } else {
            WorkerMarker worker = null;
            synchronized (pool.d_3) {
                // 优先复用空闲线程
                Iterator iterator = ((ArrayList) pool.c).iterator();
                while (iterator.hasNext()) {
                    WorkerMarker candidate = (WorkerMarker) iterator.next();
                    if (((WorkThread) candidate).busy) {
                        continue;
                    }
                    ((WorkThread) candidate).busy = true;
                    worker = candidate;
                    break;
                }
                if (worker == null) {
                    final WorkThread thread = new WorkThread("Connection-Work-Thread");
                    worker = thread;
                    thread.start();
                    // Only threads created while the list is below pool.b are kept; with pool.b of
                    // 2 and two busy threads, a third call starts a thread used for this handler
                    // but never stored, so later callers are never offered it.
                    if (((ArrayList) pool.c).size() < pool.b) {
                        thread.busy = true;
                        ((ArrayList) pool.c).add(worker);
                    }
                }
            }

            return new ThreadHandler((WorkThread) worker, callback);
        }
    }
}
