/*
 * Gives one namespace a typed key-value API over a KeyValueStore built from the namespace and
 * storage type. Primitive, string, byte and string-set values go straight to store.mmkv after a
 * key check. Objects are written by StorageTask as a serialized file and read back through
 * ReadCallback into a one-slot SparseArray. Listeners sit in a locked list and hear of changes on
 * the main thread.
 */
package com.meituan.android.cipstorage;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class StorageModule implements ManagerMarker {

    public final String namespace;
    public final KeyValueStore store;

    public final ArrayList<ChangeListener> listeners = new ArrayList<>();


    public StorageModule(String namespace, int cipherMode, StorageType type) {
        this.namespace = namespace;
        // The kv and private object directories use the internal root, the public object directory
        // the external one; e.g. namespace "n" with a non-user-related cache type gives kvDir
        // internalCacheRoot + "common/n/kv".
        String kvDir = StorageUtils.rootFor(type, false) + namespace + StorageUtils.kvDir;
        String objDirPrivate = StorageUtils.rootFor(type, false) + namespace + StorageUtils.objDir;
        String objDirPublic = StorageUtils.rootFor(type, true) + namespace + StorageUtils.objDir;
        store = new KeyValueStore(kvDir, objDirPrivate, objDirPublic, cipherMode);
    }

    /**
     * Copies the list under its lock so callbacks run without holding it. Off the main thread a
     * MainThreadNotifier is posted to the main Looper; on it, each listener gets onChanged with
     * this namespace unless emptyKey is true.
     */
    public final void notifyListeners(String key, boolean emptyKey) {
        ArrayList<ChangeListener> copy;
        synchronized (this.listeners) {
            copy = new ArrayList<>(this.listeners);
        }

        if (!copy.isEmpty()) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new MainThreadNotifier(0, this, key, emptyKey));
            } else {
                for (ChangeListener listener : copy) {
                    if (!emptyKey) listener.onChanged(namespace, key);
                }
            }
        }
    }

    public final boolean removeKey(String mmkvKey, int scope) {
        if (TextUtils.isEmpty(mmkvKey)) return false;

        // An invalid key never reaches the store, and listeners hear of the removal only when the
        // store call returns true.
        boolean success = KeyValueStore.isValidKey(mmkvKey) && store.mmkv.n(scope, mmkvKey);
        if (success) notifyListeners(mmkvKey, false);

        return success;
    }

    /**
     * Shared lookup for the typed getters: an invalid key reads as null, which each getter turns
     * into its default.
     */
    private Object value(String key) {
        return KeyValueStore.isValidKey(key) ? store.mmkv.get(key) : null;
    }

    private boolean put(String key, Object value) {
        return KeyValueStore.isValidKey(key) && store.mmkv.put(key, value);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Object value = value(key);
        // The stored object must be the exact wrapper type; e.g. an Integer stored under the key
        // makes getLong return its default.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public final int getInteger(String key, int defaultValue) {
        Object value = value(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public final long getLong(String key, long defaultValue) {
        Object value = value(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public final float getFloat(String key, float defaultValue) {
        Object value = value(key);
        return value instanceof Float ? (Float) value : defaultValue;
    }

    public final double getDouble(String key, double defaultValue) {
        Object value = value(key);
        return value instanceof Double ? (Double) value : defaultValue;
    }

    public final String getString(String key, String defaultValue) {
        Object value = value(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public final byte[] getBytes(String key) {
        Object value = value(key);
        return value instanceof byte[] ? (byte[]) value : null;
    }

    @SuppressWarnings("unchecked")
    public final Set<String> getStringSet(String key, Set<String> defaultValue) {
        Object value = value(key);
        // The result is a fresh HashSet, so changes the caller makes to it do not reach the object
        // the store returned.
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    public final boolean setBoolean(String key, boolean value) {
        return put(key, value);
    }

    public final boolean setInteger(String key, int value) {
        return put(key, value);
    }

    public final boolean setLong(String key, long value) {
        return put(key, value);
    }

    public final boolean setFloat(String key, float value) {
        return put(key, value);
    }

    public final boolean setDouble(String key, double value) {
        return put(key, value);
    }

    public final boolean setString(String key, String value) {
        return put(key, value);
    }

    public final boolean setBytes(String key, byte[] value) {
        return put(key, value);
    }

    public final boolean setStringSet(String key, Set<String> value) {
        // Copied before storing, so later changes to the caller's set are not stored; null is
        // passed on as null.
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public final boolean isExist(String key) {
        return KeyValueStore.isValidKey(key) && store.mmkv.contains(key);
    }

    /**
     * Unlike removeKey(String, int), this passes scope 0 and does not notify listeners.
     */
    public final boolean removeKey(String key) {
        return KeyValueStore.isValidKey(key) && store.mmkv.n(0, key);
    }

    public final void removeAllKey() {
        store.mmkv.clear();
    }

    public final Map<String, ?> getAllData() {
        return store.mmkv.all();
    }

    public final long getKVFileUsedSize() {
        return store.mmkv.fileSize();
    }

    public final void addListener(ChangeListener listener) {
        synchronized (listeners) {
            // The contains check keeps each listener at most once, so one removeListener call is
            // enough to drop it.
            if (!listeners.contains(listener)) listeners.add(listener);
        }
    }

    public final void removeListener(ChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** Writes are saved as they happen, so there is nothing left to flush. */
    public final void sync() {
    }

    /** Lets go of the memory the store holds; it is read again when next used. */
    public final void trim() {
        store.clearMemoryCache();
    }

    public final <T> boolean setObject(String key, T value, ValueSerializer serializer) {
        // The task runs on the calling thread, and success is judged by reading the object back,
        // so a value that deserializes to null counts as a failure.
        new StorageTask(this, key, value, serializer).run();
        return getObject(key, serializer, null) != null;
    }

    /**
     * Builds the same write task that setObject runs, but hands it to CipStorageUtils.engine
     * instead of running it here.
     */
    public final <T> void setObjectAsync(String key, T value, ValueSerializer serializer, ChangeMarker changeMarker) {
        ((com.bumptech.glide.load.resource.gif.e) CipStorageUtils.engine).a(new StorageTask(this, key, value, serializer));
    }

    /**
     * Reads on the calling thread, asking the store under KeyValueStore.toMmkvKey(key); an empty
     * slot, an invalid key or a null serializer gives defaultValue.
     */
    @SuppressWarnings("unchecked")
    public final <T> T getObject(String key, ValueSerializer serializer, T defaultValue) {
        if (!KeyValueStore.isValidKey(key) || serializer == null) return defaultValue;
        SparseArray<Object> result = new SparseArray<>(1);
        store.mmkv.k(KeyValueStore.toMmkvKey(key), new ReadCallback(store, key, result, serializer));
        Object value = result.get(0);
        return value == null ? defaultValue : (T) value;
    }

    public final <T> void getObjectAsync(String key, ValueSerializer serializer, ChangeMarker changeMarker, T defaultValue) {
        ((com.bumptech.glide.load.resource.gif.e) CipStorageUtils.engine).a(new StorageTask(this, key, serializer, defaultValue));
    }
}
