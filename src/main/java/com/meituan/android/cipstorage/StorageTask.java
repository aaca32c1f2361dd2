/*
 * A Runnable that does an object write (kind 0) or read (kind 1), chosen by which constructor
 * builds it. A write passes the mmkv key and the object-file path to the store, and WriteCallback
 * writes the serialized value to that file, which is named by the key's MD5 hex. Listeners are
 * told only when both the store and the file write report success. A read fetches the value
 * through ReadCallback between paired store calls on the same instance.
 */
package com.meituan.android.cipstorage;

import android.text.TextUtils;
import android.util.SparseArray;

/**
 * 异步读写任务
 */
public final class StorageTask implements Runnable {

    public final String key;
    public final Object value;
    public final ValueSerializer serializer;
    public final StorageModule manager;

    private static final int TASK_TYPE_WRITE = 0;

    public final int kind;

    public StorageTask(StorageModule manager, String key, Object value, ValueSerializer serializer) {
        kind = TASK_TYPE_WRITE;
        this.manager = manager;
        this.key = key;
        this.value = value;
        this.serializer = serializer;
    }

    public StorageTask(StorageModule manager, String key, ValueSerializer serializer, Object ignored) {
        kind = 1;
        this.manager = manager;
        this.key = key;
        this.serializer = serializer;
        this.value = ignored;
    }

    @Override
    public final void run() {
        switch (kind) {
            case TASK_TYPE_WRITE:
                if (!TextUtils.isEmpty(key) && value != null && serializer != null) {
                    KeyValueStore store = manager.store;
                    if (KeyValueStore.isValidKey(key)) {
                        String hexDigest = StorageUtils.md5Hex(key.getBytes());
                        String objPath = store.objFilePath(hexDigest);
                        String legacyObjPath = store.legacyObjFilePath(hexDigest);
                        String mmkvKey = KeyValueStore.toMmkvKey(key);
                        // [kv, file]
                        boolean[] resultFlags = new boolean[2];
                        WriteCallback callback = new WriteCallback(resultFlags, objPath, serializer, value, legacyObjPath);
                        if ((resultFlags[0] = store.mmkv.s(mmkvKey, objPath, callback)) && resultFlags[1]) {
                            manager.notifyListeners(key, false);
                        }
                    }
                }
                return;
            default:
                if (!TextUtils.isEmpty(key) && serializer != null) {
                    KeyValueStore store = manager.store;
                    boolean multiProcess = CipStorageUtils.multiProcess;
                    SparseArray<Object> result = new SparseArray<>(1);
                    MMKV mmkv = store.mmkv;
                    // The outer pair of calls is made only when CipStorageUtils.multiProcess is
                    // set; the inner pair always wraps the read.
                    if (multiProcess) {
                        mmkv.D();
                    }
                    mmkv.z();
                    mmkv.k(KeyValueStore.toMmkvKey(key), new ReadCallback(store, key, result, serializer));
                    mmkv.A();
                    if (multiProcess) {
                        mmkv.E();
                    }
                    result.get(0, null);
                }
                return;
        }
    }
}
