// Interim: the first-commit LoginUtils stays in pending/ (it needs the login part); this holds
// only what the storage center calls, and gives way to it.
package com.meituan.passport.utils;

import java.util.HashMap;

public final class LoginUtils {
    public static void reportModelView(Object page, String bid, String cid, HashMap<Object, Object> customVal) {
        android.util.Log.i("passport", cid + " " + bid + " " + customVal);
    }
}
