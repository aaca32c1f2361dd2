package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in
 * the collector's message handler and metrics' traffic TaskRunnable (a locker handle there): the per-app record of other makers' token syncs. i tells
 * whether a token still waits for its sync, d how often it was tried, j counts a try, k gives it
 * up; f is a channel's state ("syncing" while its sync is wanted), set with g. n takes the
 * app's cross-process file lock (waiting for it) and hands back its handle; o releases it.
 */
public class B {
    private static B instance;
    private final Map<String, Integer> tries = new HashMap<>();
    private final Map<Integer, String> channelStates = new HashMap<>();
    private java.io.RandomAccessFile lockFile;
    private java.nio.channels.FileLock lock;

    public static B n(Context context) throws java.io.IOException {
        B locker = new B();
        locker.lockFile = new java.io.RandomAccessFile(new java.io.File(context.getFilesDir(), "process.lock"), "rw");
        locker.lock = locker.lockFile.getChannel().lock();
        return locker;
    }

    public synchronized void o() {
        try {
            if (lock != null) {
                lock.release();
            }
            if (lockFile != null) {
                lockFile.close();
            }
        } catch (java.io.IOException ignored) {
            // the lock goes with the closed file
        }
        lock = null;
        lockFile = null;
    }

    public static synchronized B e(Context context) {
        if (instance == null) {
            instance = new B();
        }
        return instance;
    }

    public synchronized boolean i(String token) {
        return token != null && (!tries.containsKey(token) || tries.get(token) >= 0);
    }

    public synchronized int d(String token) {
        Integer count = tries.get(token);
        return count == null || count < 0 ? 0 : count;
    }

    public synchronized void j(String token) {
        tries.put(token, d(token) + 1);
    }

    public synchronized void k(String token) {
        tries.put(token, -1);
    }

    public synchronized String f(int channel) {
        return channelStates.get(channel);
    }

    public synchronized void g(int channel, String state) {
        channelStates.put(channel, state);
    }
}
