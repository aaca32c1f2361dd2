package com.xiaomi.push;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the vendor push SDK's short-named helper (the SDK is not served here): k opens the
 * app's shared preferences file of that name; an instance wraps a storage center (a).
 */
public final class m1 {
    public final Object a;

    public m1(Object storageCenter) {
        this.a = storageCenter;
    }

    public static SharedPreferences k(String name) {
        return ActivityThread.currentApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
