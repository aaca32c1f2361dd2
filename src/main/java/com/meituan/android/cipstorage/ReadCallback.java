/*
 * Runs once the store reports whether the key is ready. On a ready key it reads the stored string
 * with KeyValueStore.readValue, deserializes it and puts the result at index 0 of the caller's
 * SparseArray, which is how StorageModule.getObject and StorageTask get a value out of a callback.
 */
package com.meituan.android.cipstorage;

import android.text.TextUtils;
import android.util.SparseArray;

public final class ReadCallback implements MMKV.ICallBack {
    public final KeyValueStore store;
    public final String key;
    /**
     * A one-slot holder owned by the caller; slot 0 stays empty when the key is not ready or has
     * no stored string.
     */
    public final SparseArray<Object> result;  // index 0, result
    public final ValueSerializer serializer;

    public ReadCallback(KeyValueStore store, String key,
                               SparseArray<Object> result, ValueSerializer serializer) {
        this.store = store;
        this.key = key;
        this.result = result;
        this.serializer = serializer;
    }

    @Override
    public final void callback(boolean isKvReady) {
        if (isKvReady) {
            String json = KeyValueStore.readValue(store, key);
            if (json != null) {
                result.put(0, serializer.deserializeFromString(json));
                return ;
            }

            String root = store.kvPath;
            if (!TextUtils.isEmpty(root)) {
                String[] parts = root.split("/");
                if (parts.length >= 2) {
                    String namespace = parts[parts.length - 2];
                }
            }
        }
    }
}
