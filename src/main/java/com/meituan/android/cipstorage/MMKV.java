package com.meituan.android.cipstorage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Key-value engine of the storage center: one store per directory, held in memory and written
 * through to a data file in that directory.
 */
public final class MMKV {

    public interface ICallBack {
        void callback(boolean success);
    }

    /**
     * One instance per directory string: "a/b" and "a/b/" become separate instances over the same
     * files.
     */
    private static final Map<String, MMKV> stores = new ConcurrentHashMap<>();
    public static volatile boolean errorMonitoring;

    private final File dataFile;
    private final File lockFile;
    private final HashMap<String, Object> values = new HashMap<>();
    /**
     * Separate from the object monitor. z and A must be called in pairs on the same thread, or
     * unlock throws IllegalMonitorStateException.
     */
    private final ReentrantLock threadLock = new ReentrantLock();
    private FileLock processLock;
    private RandomAccessFile lockHandle;

    private MMKV(String dir) {
        dataFile = new File(dir, "data.kv");
        lockFile = new File(dir, "data.lock");
        load();
    }

    public static MMKV of(String dir) {
        // The constructor reads the data file inside computeIfAbsent, so the first lookup of a
        // directory does file I/O.
        return stores.computeIfAbsent(dir, MMKV::new);
    }

    /** Reloads every open store from its files, after files were removed under it. */
    public static void reloadAll() {
        for (MMKV store : stores.values()) store.reload();
    }

    /** Turns error monitoring on or off. */
    public static void m(boolean enable) {
        errorMonitoring = enable;
    }

    /** Loads the engine; true when it can be used. */
    public static boolean w() {
        return true;
    }

    @SuppressWarnings("unchecked")
    private synchronized void load() {
        values.clear();
        // No file yet means an empty store; the values were already cleared above.
        if (!dataFile.exists()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(dataFile))) {
            values.putAll((Map<String, Object>) in.readObject());
        } catch (Exception ignored) {
            // an unreadable file starts an empty store
        }
    }

    /**
     * Writes the whole map on every change. When it returns false, memory keeps the change and the
     * file does not.
     */
    private boolean save() {
        File dir = dataFile.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) return false;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(dataFile))) {
            out.writeObject(values);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    public synchronized Map<String, Object> all() {
        // A copy, so callers can iterate without holding the monitor.
        return new HashMap<>(values);
    }

    public synchronized boolean clear() {
        values.clear();
        return save();
    }

    /** Drops the in-memory copy; the next read loads the file again. */
    public synchronized void reload() {
        load();
    }

    public long fileSize() {
        return dataFile.length();
    }

    /** Removes a key; scope is the caller's remove mode and does not change the result. */
    public synchronized boolean n(int scope, String key) {
        // Removing an absent key writes nothing and returns false.
        if (values.remove(key) == null) return false;
        return save();
    }

    /** Writes key = value, then tells callback whether the write held. */
    public boolean s(String key, String value, ICallBack callback) {
        boolean ok = put(key, value);
        // The callback runs on the caller's thread, after put has released the monitor.
        callback.callback(ok);
        return ok;
    }

    /** Tells callback whether key has a value. */
    public void k(String key, ICallBack callback) {
        callback.callback(contains(key));
    }

    /** Takes the thread lock. */
    public void z() {
        threadLock.lock();
    }

    /** Releases the thread lock. */
    public void A() {
        threadLock.unlock();
    }

    /** Takes the lock shared with other processes. */
    public synchronized void D() {
        try {
            lockFile.getParentFile().mkdirs();
            lockHandle = new RandomAccessFile(lockFile, "rw");
            // Blocks until no other process holds the lock; the file stays open until E.
            processLock = lockHandle.getChannel().lock();
        } catch (Exception ignored) {
            // without a lock file the read goes on under the thread lock alone
        }
    }

    /** Releases the lock shared with other processes. */
    public synchronized void E() {
        try {
            if (processLock != null) processLock.release();
            if (lockHandle != null) lockHandle.close();
        } catch (Exception ignored) {
        }
        // Cleared even when release or close fails, so the next D opens a fresh handle.
        processLock = null;
        lockHandle = null;
    }
}
