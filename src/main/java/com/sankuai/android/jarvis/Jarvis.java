/*
 * Static entry point that forwards pool and executor requests to the single JarvisManager held by
 * JarvisHolder. Each factory comes in overloads that differ only in whether a ThreadFactory or a
 * ThreadCallback is given, filling the other with null. The manager decides per call: once init
 * has run and Jarvis is enabled it builds Jarvis pools, and before that it returns ordinary
 * java.util.concurrent executors. Pools meant to be Jarvis-backed must therefore be created after
 * init. Thread creation and the shared executor getters make the same active check here.
 */
package com.sankuai.android.jarvis;

import android.os.AsyncTask;
import android.util.Log;

import androidx.room.x;

import com.dianping.networklog.Logan;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class Jarvis {
    private Jarvis() {
    }

    /**
     * Same as init(JarvisConfig) with an empty DefaultJarvisConfig; returns false if Jarvis was
     * already initialised.
     */
    @Deprecated
    public static boolean init() {
        return JarvisHolder.manager.init(new DefaultJarvisConfig());
    }

    /**
     * Only the first call does the set-up and returns true; later calls from any thread return
     * false, because the manager's init is synchronized and checks its initialized flag.
     */
    public static boolean init(JarvisConfig config) {
        return JarvisHolder.manager.init(config);
    }


    /**
     * Active: a Jarvis pool with core 0 and at most the manager's thread limit. Inactive:
     * Executors.newCachedThreadPool with a NamedThreadFactory.
     */
    public static ExecutorService newCachedThreadPool(String name) {
        return JarvisHolder.manager.newCachedPool(name, null, null);
    }

    public static ExecutorService newCachedThreadPool(String name, ThreadCallback threadCallback) {
        return JarvisHolder.manager.newCachedPool(name, null, threadCallback);
    }

    public static ExecutorService newCachedThreadPool(String name, ThreadFactory threadFactory) {
        return JarvisHolder.manager.newCachedPool(name, threadFactory, null);
    }

    public static ExecutorService newFixedThreadPool(String name, int nThreads) {
        return JarvisHolder.manager.newFixedPool(name, nThreads, null, null);
    }

    public static ExecutorService newFixedThreadPool(String name, int nThreads, ThreadCallback threadCallback) {
        return JarvisHolder.manager.newFixedPool(name, nThreads, null, threadCallback);
    }

    public static ExecutorService newFixedThreadPool(String name, int nThreads, ThreadFactory threadFactory) {
        return JarvisHolder.manager.newFixedPool(name, nThreads, threadFactory, null);
    }

    /**
     * Active: a JarvisScheduledExecutor whose timing runs on the manager's shared scheduler and
     * whose tasks run on its own pool.
     */
    public static ScheduledExecutorService newScheduledThreadPool(String name, int corePoolSize) {
        return JarvisHolder.manager.newScheduledPool(name, corePoolSize, null, null);
    }

    public static ScheduledExecutorService newScheduledThreadPool(String name, int corePoolSize,
                                                                  ThreadCallback threadCallback) {
        return JarvisHolder.manager.newScheduledPool(name, corePoolSize, null, threadCallback);
    }

    public static ScheduledExecutorService newScheduledThreadPool(String name, int corePoolSize, ThreadFactory threadFactory) {
        return JarvisHolder.manager.newScheduledPool(name, corePoolSize, threadFactory, null);
    }

    /**
     * When active the result is a SerialExecutor, so tasks run one at a time on the shared main
     * pool rather than on a dedicated thread.
     */
    public static ExecutorService newSingleThreadExecutor(String name) {
        return JarvisHolder.manager.newSingleThreadPool(name, null, null);
    }

    public static ExecutorService newSingleThreadExecutor(String name, ThreadCallback threadCallback) {
        return JarvisHolder.manager.newSingleThreadPool(name, null, threadCallback);
    }

    public static ExecutorService newSingleThreadExecutor(String name, ThreadFactory threadFactory) {
        return JarvisHolder.manager.newSingleThreadPool(name, threadFactory, null);
    }

    public static ScheduledExecutorService newSingleThreadScheduledExecutor(String name) {
        return JarvisHolder.manager.newSingleThreadScheduledPool(name, null, null);
    }

    public static ScheduledExecutorService newSingleThreadScheduledExecutor(String name, ThreadCallback threadCallback) {
        return JarvisHolder.manager.newSingleThreadScheduledPool(name, null, threadCallback);
    }

    public static ScheduledExecutorService newSingleThreadScheduledExecutor(String name, ThreadFactory threadFactory) {
        return JarvisHolder.manager.newSingleThreadScheduledPool(name, threadFactory, null);
    }

    /**
     * Active: the task is wrapped in x together with the name and given to a JarvisThread, whose
     * state field is set to NEW before it is returned. Otherwise a plain Thread is built with the
     * same arguments. The two overloads below follow the same rule, adding the group and the stack
     * size.
     */
    public static Thread newThread(String name, Runnable task) {
        if (JarvisHolder.manager.isActive()) {
            JarvisThread thread = new JarvisThread(new x(task, name, null, null, 7));
            thread.state = Thread.State.NEW;
            return thread;
        }
        return new Thread(task, name);
    }

    public static Thread newThread(ThreadGroup group, Runnable task, String name) {
        if (JarvisHolder.manager.isActive()) {
            JarvisThread thread = new JarvisThread(group, new x(task, name, null, null, 7), name);
            thread.state = Thread.State.NEW;
            return thread;
        }
        return new Thread(group, task, name);
    }

    public static Thread newThread(ThreadGroup group, Runnable task, String name, long stackSize) {
        if (JarvisHolder.manager.isActive()) {
            JarvisThread thread = new JarvisThread(group, new x(task, name, null, null, 7), name, stackSize);
            thread.state = Thread.State.NEW;
            return thread;
        }
        return new Thread(group, task, name, stackSize);
    }

    /**
     * Passes null for the thread factory, handler and callback; see JarvisManager.newThreadPool
     * for how sizes are adjusted on each path.
     */
    public static ThreadPoolExecutor newThreadPoolExecutor(String name, int corePoolSize, int maximumPoolSize,
                                                           long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {


        return JarvisHolder.manager.newThreadPool(name, corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, null, null, null);
    }

    public static ThreadPoolExecutor newThreadPoolExecutor(String name, int corePoolSize, int maximumPoolSize,
                                                           long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue,
                                                           ThreadCallback threadCallback) {


        return JarvisHolder.manager.newThreadPool(name, corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, null, null, threadCallback);
    }

    public static ThreadPoolExecutor newThreadPoolExecutor(String name, int corePoolSize, int maximumPoolSize,
                                                           long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue,
                                                           ThreadFactory threadFactory) {



        return JarvisHolder.manager.newThreadPool(name, corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, null, null);
    }

    public static ThreadPoolExecutor newThreadPoolExecutor(String name, int corePoolSize, int maximumPoolSize,
                                                           long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue,
                                                           ThreadFactory threadFactory, RejectedExecutionHandler handler) {


        return JarvisHolder.manager.newThreadPool(name, corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler, null);
    }

    public static ThreadPoolExecutor newThreadPoolExecutor(String name, int corePoolSize, int maximumPoolSize,
                                                           long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue,
                                                           ThreadFactory threadFactory, RejectedExecutionHandler handler, ThreadCallback threadCallback) {

        return JarvisHolder.manager.newThreadPool(name, corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler, threadCallback);
    }

    /**
     * Reports the main pool's worker count, or 0 before init when there is no main pool.
     */
    public static int getPoolSize() {

        int count = 0;
        JarvisThreadPool mainPool = JarvisHolder.manager.mainPool;
        if (mainPool == null) {
            return 0;
        } else {
            // The count check and the size read both happen under the pool's own lock, and unlock
            // runs in finally even if either throws.
            ReentrantLock reentrantLock = mainPool.lock;
            reentrantLock.lock();
            try {
                // The worker size is returned only when count is below 0x40000000; otherwise the
                // result stays 0.
                if (mainPool.count.get() < 0x40000000) {
                    count = mainPool.workers.size();
                }
                return count;
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    /**
     * When active, returns the executor cached for suffix, so calls with the same suffix share one
     * thread; the first caller's name, factory and keep-alive are the ones kept.
     */
    public static ExecutorService newSingleThreadExecutor(String name, String suffix, long time) {
        return JarvisHolder.manager.newNamedSingleThreadPool(name, null, suffix, time);
    }

    public static ExecutorService newSingleThreadExecutor(String name, ThreadFactory threadFactory, String suffix, long time) {
        return JarvisHolder.manager.newNamedSingleThreadPool(name, threadFactory, suffix, time);
    }

    /**
     * When active, returns the manager's shared parallel pool. Otherwise it logs the manager's
     * flags, the calling thread and a stack trace, then falls back to
     * AsyncTask.THREAD_POOL_EXECUTOR so the work still runs.
     */
    public static Executor obtainExecutor() {
        JarvisManager manager = JarvisHolder.manager;
        if (manager.isActive()) {
            return manager.parallelExecutor;
        }
        // The new Throwable is only used to capture the caller's stack for the log.
        StringBuffer stringBuffer = new StringBuffer()
                .append("enable :" + manager.isActive() + "\n")
                .append("mInit :" + manager.initialized + "\n")
                .append("mEnableJarvis :" + manager.enabled + "\n")
                .append("threadName :" + Thread.currentThread().getName() + "\n")
                .append("threadId :" + Thread.currentThread().getId() + "\n")
                .append("stackInfo :" + Log.getStackTraceString(new Throwable()) + "\n");
        Logan.w("jarvis 开关排查" + stringBuffer, 3);
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }

    /**
     * Like obtainExecutor but without logging, falling back to AsyncTask.SERIAL_EXECUTOR.
     */
    public static Executor obtainSerialExecutor() {
        JarvisManager manager = JarvisHolder.manager;
        if (manager.isActive()) {
            return manager.serialExecutor;
        }
        return AsyncTask.SERIAL_EXECUTOR;
    }
}
