package com.meituan.android.cipstorage;

import android.text.TextUtils;

/**
 * One key-value directory of a channel, with the directories that hold its object files.
 */
public final class KeyValueStore {
    public final String kvPath;
    public final String objDir;
    public final String legacyObjDir;
    public final int cipherMode;
    public final MMKV mmkv;

    public KeyValueStore(String kvPath, String objDir, String legacyObjDir, int cipherMode) {
        this.kvPath = kvPath;
        this.objDir = objDir;
        this.legacyObjDir = legacyObjDir;
        this.cipherMode = cipherMode;
        // Stores with the same kvPath share one MMKV instance and its values.
        this.mmkv = MMKV.of(kvPath);
    }

    public static boolean isValidKey(String key) {
        return !TextUtils.isEmpty(key);
    }

    /** The key under which an object's file path is kept. */
    public static String toMmkvKey(String key) {
        return key;
    }

    public String objFilePath(String hexDigest) {
        // Plain concatenation, so objDir must end in a separator, e.g. "/d/obj/" + digest.
        return objDir + hexDigest;
    }

    public String legacyObjFilePath(String hexDigest) {
        return legacyObjDir + hexDigest;
    }

    /** Reads the serialized object of key from its file, or its legacy file. */
    public static String readValue(KeyValueStore store, String key) {
        String hexDigest = StorageUtils.md5Hex(key.getBytes());
        String value = FileStorage.readString(CipStorageUtils.appContext, store.objFilePath(hexDigest));
        // The legacy directory is read only when the current file yields null.
        return value != null ? value : FileStorage.readString(CipStorageUtils.appContext, store.legacyObjFilePath(hexDigest));
    }

    public void clearMemoryCache() {
        // Reloads from the file rather than emptying, so values stay readable.
        mmkv.reload();
    }
}
