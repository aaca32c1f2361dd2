package com.xiaomi.push;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the vendor push SDK's short-named helper (the SDK is not served here): k opens the
 * app's shared preferences file of that name.
 */
public final class m1 {
    private m1() {
    }

    public static SharedPreferences k(String name) {
        return ActivityThread.currentApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
