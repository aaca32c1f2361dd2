package com.xiaomi.push;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask. */
public final class f {
    private static f instance;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, ScheduledFuture<?>> jobs = new HashMap<>();

    public static synchronized f a(Context context) {
        if (instance == null) instance = new f();
        return instance;
    }

    /** Cancels the job with this id. */
    public synchronized void d(String id) {
        ScheduledFuture<?> job = jobs.remove(id);
        if (job != null) job.cancel(false);
    }

    /** Runs the job once after delaySeconds, unless a job with its id is already waiting. */
    public synchronized void f(Runnable job, int delaySeconds) {
        String id = String.valueOf(job);
        ScheduledFuture<?> pending = jobs.get(id);
        if (pending == null || pending.isDone()) {
            jobs.put(id, executor.schedule(job, delaySeconds, TimeUnit.SECONDS));
        }
    }

    /** Runs the job after delaySeconds. */
    public void c(Runnable job, int delaySeconds) {
        executor.schedule(job, delaySeconds, TimeUnit.SECONDS);
    }

    // Under the same name the push client schedules its periodic jobs (e), and kitefly holds its
    // cross-process upload lock: f(path) names the lock file, g() takes it if it is free, release()
    // lets it go.
    private final String lockPath;
    private java.nio.channels.FileLock lock;

    private f() {
        this.lockPath = null;
    }

    public f(String lockPath) {
        this.lockPath = lockPath;
    }

    /** Runs the job every intervalSeconds, the first time after delaySeconds. */
    public void e(Runnable job, int intervalSeconds, int delaySeconds) {
        executor.scheduleAtFixedRate(job, delaySeconds, intervalSeconds, TimeUnit.SECONDS);
    }

    /** Takes the lock file's lock if no other process holds it; true once held. */
    public synchronized boolean g() throws java.io.IOException {
        if (lock != null && lock.isValid()) {
            return true;
        }
        new java.io.File(lockPath).getParentFile().mkdirs();
        java.nio.channels.FileChannel channel = new java.io.RandomAccessFile(lockPath, "rw").getChannel();
        lock = channel.tryLock();
        if (lock == null) {
            channel.close();
            return false;
        }
        return true;
    }

    public synchronized void release() {
        if (lock == null) {
            return;
        }
        try {
            lock.release();
            lock.channel().close();
        } catch (java.io.IOException ignored) {
        }
        lock = null;
    }
}
