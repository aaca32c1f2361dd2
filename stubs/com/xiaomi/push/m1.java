package com.xiaomi.push;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the vendor push SDK's short-named helper (the SDK is not served here): k opens the
 * app's shared preferences file of that name; an instance wraps a storage center (a), and d reads a
 * switch from it, else from the preferences file.
 */
public final class m1 {
    public final Object a;

    public m1(Object storageCenter) {
        this.a = storageCenter;
    }

    /** A stored switch: the storage center's value when it holds the key, else the preferences file's. */
    public boolean d(String key, String preferencesName, boolean defaultValue) {
        com.meituan.android.cipstorage.CIPStorageCenter center = (com.meituan.android.cipstorage.CIPStorageCenter) a;
        return center.isExist(key) ? center.getBoolean(key, defaultValue) : k(preferencesName).getBoolean(key, defaultValue);
    }

    public static SharedPreferences k(String name) {
        return ActivityThread.currentApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
