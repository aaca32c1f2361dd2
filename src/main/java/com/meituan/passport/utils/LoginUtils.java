// Interim: the first-commit LoginUtils stays in pending/ (it needs the login part); this holds
// only what the storage center and the brought-in passport files call, and gives way to it.
package com.meituan.passport.utils;

import com.dianping.networklog.Logan;

import java.util.HashMap;

public final class LoginUtils {
    public static final String[] logTags = {"Passport"};

    public static void reportModelView(Object page, String bid, String cid, HashMap<Object, Object> customVal) {
        android.util.Log.i("passport", cid + " " + bid + " " + customVal);
    }

    public static void logPassport(String method, String responseCode, String message) {
        Logan.w("Passport, " + method + ", " + responseCode + ", " + message, 0x39, logTags);
    }
}
