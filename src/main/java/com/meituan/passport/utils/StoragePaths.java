package com.meituan.passport.utils;

import android.content.Context;

import java.util.Map;

/**
 * Login statistics values, and the record of each login's outcome in the passport log.
 */
public final class StoragePaths {
    private static final StoragePaths INSTANCE = new StoragePaths();

    public static StoragePaths getInstance() {
        return INSTANCE;
    }

    public static void fillValues(String loginType, Map<String, Object> values) {
        values.put("login_type", loginType);
    }

    public void recordLoginResult(Context context, boolean success, String loginMethod) {
        LoginUtils.logPassport("recordLoginResult", success ? "success" : "failure",
                loginMethod + (context != null ? ", " + context.getClass().getName() : ""));
    }
}
