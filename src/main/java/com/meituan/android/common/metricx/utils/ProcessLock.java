/*
 * Locks a named file in app storage so that threads in this and other processes take turns with
 * it. The constructor creates the file if needed, takes a static in-process ReentrantLock, then
 * tries a non-blocking file lock up to three times. release frees both locks and closes the file,
 * and it must run on the constructing thread.
 */
package com.meituan.android.common.metricx.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageType;
import com.sankuai.common.utils.NumberUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 用于实现进程同步功能, 避免不同进程出现并发读写文件
 * <p>
 * 由于文件锁为进程级锁，不同线程之间获取文件锁时，可能抛出异常。故在该类中增加一个线程锁，确保同步
 */
public final class ProcessLock {
    // 同进程多线程之间，防止并发读写文件 (文件锁为进程锁，不同线程间会获取失败)
    public static final ReentrantLock threadLock = new ReentrantLock();
    public final FileChannel channel;

    public final RandomAccessFile randomAccessFile;

    public ProcessLock(Context context, String name) throws IOException {
        File cacheDir = CIPStorageCenter.requestFilePath(context, "mtplatform", "/kitefly/".concat(name), StorageType.NEITHER);
        if (!cacheDir.exists()) {
            // Parent directories are made first because createNewFile fails without them; its
            // result is ignored, and opening in rw mode below throws if the file still cannot be
            // created.
            cacheDir.getParentFile().mkdirs();
            boolean ignored = cacheDir.createNewFile();
        }
        randomAccessFile = new RandomAccessFile(cacheDir, "rw");
        channel = randomAccessFile.getChannel();
        if (channel != null) {
            // 在文件锁的基础上, 再增加"线程锁", 避免同一进程中不同线程获取文件锁失败
            // 已经加锁的情况下, 跳过加锁, 防止死锁
            if (!threadLock.isHeldByCurrentThread()) {
                MetricxLogs.getLogger().logFormat("ProcessLock", "sLock 获取成功");
                threadLock.lock();
                FileLock currentCacheLock = null;
                boolean isGot = false;
                int times = 0;
                try {
                    // tryLock is tried at most three times with a 10 ms sleep after each null
                    // result, so a lock held elsewhere costs about 30 ms before giving up; an
                    // exception counts as an attempt without sleeping.
                    while (times < 3) {
                        times++;
                        try {
                            isGot = (currentCacheLock = channel.tryLock()) != null;
                            if (!isGot) {
                                Thread.sleep(10);
                            } else {
                                MetricxLogs.getLogger().logFormat("ProcessLock", "进程锁获取成功");
                                break;
                            }
                        } catch (Exception ex) {
                            MetricxLogs.getLogger().logFormat("ProcessLock", "进程锁获取失败，error:", ex);
                        }
                    }
                } finally {
                    // Without the file lock, the thread lock is given back here, so a constructor
                    // that fails to lock leaves fileLock null and nothing for release to unlock.
                    if (!isGot) {
                        threadLock.unlock();
                        MetricxLogs.getLogger().logFormat("ProcessLock", "未成功获取进程锁，释放sLock");
                    }
                }
                fileLock = currentCacheLock;
                MetricxLogs.getLogger().logFormat("ProcessLock", "cacheLock:", fileLock);
            } else {
                MetricxLogs.getLogger().logFormat("ProcessLock", "sLock 获取失败, 已被当前线程持有");
            }
        }
    }

    /**
     * Non-null only when both locks were taken; release uses it to decide whether the thread lock
     * must be unlocked too.
     */
    public FileLock fileLock;

    /**
     * Unlocking the ReentrantLock from a thread other than the constructing one throws
     * IllegalMonitorStateException, which is caught and only logged. The channel and file are
     * closed in every case.
     */
    public void release() {
        if (fileLock != null) {
            try {
                if (fileLock.isValid()) {
                    fileLock.release();
                    MetricxLogs.getLogger().logFormat("ProcessLock", "close cacheLock 释放成功");
                } else {
                    MetricxLogs.getLogger().logFormat("ProcessLock", "close cacheLock 释放失败，cacheLock无效");
                }
            } catch (IOException ex) {
                MetricxLogs.getLogger().logFormat("ProcessLock", "close cacheLock 释放失败, error:", ex.getLocalizedMessage());
            }
            try {
                threadLock.unlock();
                MetricxLogs.getLogger().logFormat("ProcessLock", "close sLock 释放成功");
            } catch (IllegalMonitorStateException ex) {
                MetricxLogs.getLogger().logFormat("ProcessLock", "close sLock 释放失败, error:", ex);
            }
        } else {
            MetricxLogs.getLogger().logFormat("ProcessLock", "close cacheLock 为空，无需释放");
        }

        NumberUtils.closeQuietly(channel);
        NumberUtils.closeQuietly(randomAccessFile);
    }
}
