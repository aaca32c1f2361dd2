/*
 * Owns Jarvis' shared executors and builds the pools that Jarvis hands out. init creates the main
 * pool, a one-thread shared scheduler, the global serial and parallel executors and a pool
 * checker. It does this once, under the object's lock, and sets initialized last. Each factory
 * method then branches on isActive: when true it returns a JarvisPoolExecutor, SerialExecutor or
 * JarvisScheduledExecutor. Otherwise it returns a standard pool built from the caller's factory or
 * a NamedThreadFactory.
 */
package com.sankuai.android.jarvis;

import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.common.locate.provider.PoolCheckTask;
import com.meituan.android.common.unionid.UnionIdStore;
import com.meituan.android.common.unionid.oneid.cache.OneIdCache;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallLogger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class JarvisManager {
    public JarvisPoolExecutor parallelExecutor;
    /**
     * Global serial executor built with shutdownAllowed false, so shutdown calls on it have no
     * effect.
     */
    public SerialExecutor serialExecutor;

    /**
     * Pool that SerialExecutor dispatches to and that Jarvis.getPoolSize reports on; null until
     * init.
     */
    public JarvisThreadPool mainPool;
    /**
     * Single shared scheduler that times every JarvisScheduledExecutor task before the task is
     * handed to that executor's own pool.
     */
    public ScheduledThreadPoolExecutor scheduledPool;
    public final ConcurrentHashMap namedExecutors = new ConcurrentHashMap();

    /**
     * Written last in init, after every shared field and enabled; because it is volatile, a thread
     * that sees it true also sees those writes.
     */
    public volatile boolean initialized;
    public boolean enabled;
    public int maxThreads;

    /**
     * Throws instead of returning null, so scheduling before init fails at once with a hint to
     * call Jarvis.init().
     */
    public final ScheduledThreadPoolExecutor getScheduledExecutor() {
        ScheduledThreadPoolExecutor executor = this.scheduledPool;
        if (executor != null) {
            return executor;
        }
        throw new RuntimeException("You need init first, please use com.sankuai.android.jarvis.Jarvis.init() for initialization.");
    }

    public final synchronized boolean init(JarvisConfig config) {
        Logan.w("jarvis 开关排查jarvis config配置 mInit" + this.initialized, 3);
        if (this.initialized) {
            return false;
        } else {
            Logan.w("jarvis 开关排查jarvis config配置 mEnableJarvis" + "true", 3);
            this.enabled = true;
            Logan.w("jarvis 开关排查jarvis 开始初始化", 3);
            // ThreadDefaults supplies min and max; a max below min is raised to min, and this
            // local max sizes only the main pool.
            int minThreads = ThreadDefaults.minSize;

            int maxThreads = ThreadDefaults.maxSize;
            if (maxThreads < minThreads) {
                maxThreads = minThreads;
            }

            // Caps createParallelPool: the parallel pool below asks for 20 threads and gets
            // min(20, 10) = 10, with 1 core thread.
            this.maxThreads = 10;
            // Read for its side effect of initialising the pool class
            Object poolDefault = JarvisThreadPool.DEFAULT;
            BlockingQueue<Runnable> mainPoolWorkQueue = new LinkedBlockingQueue<Runnable>();
            NamedThreadFactory mainPoolThreadFactory = new NamedThreadFactory("J", null);
            OneIdCache oneIdCache = new OneIdCache(0);
            this.mainPool = new JarvisThreadPool(minThreads, maxThreads, mainPoolWorkQueue, mainPoolThreadFactory, oneIdCache, new UnionIdStore());

            NamedThreadFactory scheduledThreadFactory = new NamedThreadFactory("S", null);
            this.scheduledPool = new ScheduledThreadPoolExecutor(1, scheduledThreadFactory);

            this.serialExecutor = new SerialExecutor("serial", false, null);

            new SynchronousQueue<Runnable>();
            this.parallelExecutor = createParallelPool("parallel", 1, 20, 3L, TimeUnit.SECONDS,
                    null, null, null);

            // The checker receives this manager and its own single-thread scheduler through the
            // logger; its PoolCheckTask first runs 10 seconds after init and then every 10
            // seconds.
            OkHttpCallLogger logger = new OkHttpCallLogger();
            logger.logger = this;
            NamedThreadFactory checkpoolThreadFactory = new NamedThreadFactory("jarvis-thread-pool-checker", null);
            ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(checkpoolThreadFactory);
            logger.extra = executor;
            PoolCheckTask poolCheckTask = new PoolCheckTask(26 , logger);
            executor.scheduleAtFixedRate(poolCheckTask, 10, 10, TimeUnit.SECONDS);
            Logan.w("jarvis 开关排查通用并行线程池初始化完成", 3);
            // Set only after every field above is assigned, so isActive cannot turn true while
            // pools are still null.
            this.initialized = true;
            Logan.w("jarvis 开关排查通用并行线程池初始化完成设置mInit为true：" + this.initialized, 3);
            return true;
        }
    }

    public final boolean isActive() {
        return this.enabled && this.initialized;
    }

    /**
     * Active example: createParallelPool(name, 0, Integer.MAX_VALUE, 60 s) becomes a pool of core
     * 0 and max min(MAX_VALUE, 10) = 10.
     */
    public final ExecutorService newCachedPool(String name, ThreadFactory threadFactory, ThreadCallback callback) {
        if (isActive()) {
            new SynchronousQueue<Runnable>();
            return createParallelPool(name, 0, 0x7fffffff, 60L, TimeUnit.SECONDS,
                    threadFactory, null, callback);
        } else {
            return threadFactory == null ? Executors.newCachedThreadPool(new NamedThreadFactory(name, callback))
                    : Executors.newCachedThreadPool(threadFactory);
        }
    }

    /**
     * Active example: nThreads 4 gives core 4 and max min(4, 10) = 4.
     */
    public final ExecutorService newFixedPool(String name, int nThreads, ThreadFactory threadFactory, ThreadCallback callback) {
        if (isActive()) {
            new LinkedBlockingQueue<Runnable>();
            return createParallelPool(name, nThreads, nThreads, 0L, TimeUnit.MILLISECONDS,
                    threadFactory, null, callback);
        } else {
            return threadFactory == null ? Executors.newFixedThreadPool(nThreads, new NamedThreadFactory(name, callback))
                    : Executors.newFixedThreadPool(nThreads, threadFactory);
        }
    }

    public final ScheduledExecutorService newScheduledPool(String name, int corePoolSize, ThreadFactory threadFactory, ThreadCallback callback) {
        if (isActive()) {
            return new JarvisScheduledExecutor(name, corePoolSize, callback);
        } else {
            return threadFactory == null ? Executors.newScheduledThreadPool(corePoolSize, new NamedThreadFactory(name, callback))
                    : Executors.newScheduledThreadPool(corePoolSize, threadFactory);
        }
    }

    /**
     * Active: a SerialExecutor with shutdownAllowed true whose tasks run one at a time on the main
     * pool; unlike the global serial executor, it can be shut down.
     */
    public final ExecutorService newSingleThreadPool(String name, ThreadFactory threadFactory, ThreadCallback callback) {
        if (isActive()) {
            return new SerialExecutor(name, true, callback);
        } else {
            return threadFactory == null ? Executors.newSingleThreadExecutor(new NamedThreadFactory(name, callback))
                    : Executors.newSingleThreadExecutor(threadFactory);
        }
    }

    public final ExecutorService newNamedSingleThreadPool(String name, ThreadFactory threadFactory, String suffix, long time) {
        if (!isActive()) {
            return Executors.newSingleThreadExecutor(new NamedThreadFactory(name, null));
        } else {
            // An empty or null suffix is used as the empty-string map key below.
            if (TextUtils.isEmpty(suffix)) {
                suffix = "";
            }
            // Keep-alive falls back to 60 seconds when outside (0, 60]
            if (time <= 0L || time > 60L) {
                // For example, 0 or 90 becomes 60, while 30 is kept.
                time = 60L;
            }
            ConcurrentHashMap executors = namedExecutors;
            // The first call for a suffix creates and stores the executor. Later calls with the
            // same suffix get that instance back, whatever name, factory or time they pass, and
            // shutting it down affects every holder.
            ThreadPoolExecutor executor = (ThreadPoolExecutor) executors.get(suffix);
            if (executor == null) {
                if (threadFactory == null) {
                    executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(name, null));
                } else {
                    executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<Runnable>(), threadFactory);
                }
                executor.setKeepAliveTime(time, TimeUnit.SECONDS);
                // The single core thread may time out, so an idle executor holds no thread once
                // time seconds pass without work.
                executor.allowCoreThreadTimeOut(true);
                executors.put(suffix, executor);
            }
            return executor;
        }
    }

    public final ScheduledExecutorService newSingleThreadScheduledPool(String name, ThreadFactory threadFactory, ThreadCallback callback) {
        if (isActive()) {
            return new JarvisScheduledExecutor(name, 1, callback);
        } else {
            return threadFactory == null ? Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(name, callback))
                    : Executors.newSingleThreadScheduledExecutor(threadFactory);
        }
    }

    /**
     * When active, the sizes go to createParallelPool unchanged; the adjustments below apply only
     * to the plain ThreadPoolExecutor path.
     */
    public final ThreadPoolExecutor newThreadPool(String name, int corePoolSize, int maximumPoolSize,
                                                  long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue,
                                                  ThreadFactory threadFactory, RejectedExecutionHandler handler, ThreadCallback callback) {
        if (isActive()) {
            return createParallelPool(name, corePoolSize, maximumPoolSize, keepAliveTime, unit,
                    threadFactory, handler, callback);
        }
        // Replace invalid sizes and keep-alive with defaults
        if (corePoolSize < 0) {
            // For example, core -1 and max 0 become ThreadDefaults.minSize and maxSize, and max is
            // then raised to core if it ends up smaller.
            corePoolSize = ThreadDefaults.minSize;
        }
        if (maximumPoolSize <= 0) {
            maximumPoolSize = ThreadDefaults.maxSize;
        }
        if (maximumPoolSize < corePoolSize) {
            maximumPoolSize = corePoolSize;
        }
        if (keepAliveTime < 0L) {
            keepAliveTime = 10L;
        }
        // Picks the constructor that matches which of factory and handler were given; a missing
        // factory becomes a NamedThreadFactory for name, and a missing handler leaves the
        // ThreadPoolExecutor default.
        if (threadFactory != null && handler != null) {
            return new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                    unit, workQueue, threadFactory, handler);
        } else if (threadFactory != null) {
            return new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                    unit, workQueue, threadFactory);
        } else {
            return handler != null ? new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                    unit, workQueue, new NamedThreadFactory(name, null), handler) :
                    new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                            unit, workQueue, new NamedThreadFactory(name, null));
        }
    }

    public final JarvisPoolExecutor createParallelPool(String name, int corePoolSize, int maximumPoolSize,
                                                 long keepAliveTime, TimeUnit unit,
                                                 ThreadFactory threadFactory, RejectedExecutionHandler handler, ThreadCallback callback) {
        // The requested maximum is capped at maxThreads; a result of 0 or less, for example from a
        // requested max of 0, falls back to ThreadDefaults.maxSize.
        int maxSize = Math.min(maximumPoolSize, this.maxThreads);
        if (maxSize <= 0) {
            maxSize = ThreadDefaults.maxSize;
        }

        // If core exceeds the capped max, core is used for both, so max is never below core; for
        // example, core 16 with a cap of 10 gives 16 and 16.
        if (corePoolSize <= maxSize) {
            return new JarvisPoolExecutor(name, corePoolSize, maxSize, keepAliveTime, unit, callback);
        } else {
            return new JarvisPoolExecutor(name, corePoolSize, corePoolSize, keepAliveTime, unit, callback);
        }
    }
}
