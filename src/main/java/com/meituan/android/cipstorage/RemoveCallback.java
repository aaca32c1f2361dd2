/*
 * After the store reports a key removed, deletes the key's object file at both the current and
 * legacy paths, each named by the MD5 hex of the key's bytes.
 */
package com.meituan.android.cipstorage;

public final class RemoveCallback implements MMKV.ICallBack {

    public final KeyValueStore store;
    public final String key;

    public RemoveCallback(KeyValueStore store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final void callback(boolean isKvRemoved) {
        if (isKvRemoved) {
            String hexDigest = StorageUtils.md5Hex(key.getBytes());
            CipStorageUtils.deleteFile(store.objFilePath(hexDigest));
            CipStorageUtils.deleteFile(store.legacyObjFilePath(hexDigest));
        }
    }
}
