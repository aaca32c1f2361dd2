package com.android.meituan.multiprocess;

import org.json.JSONObject;

/**
 * The app's remote config as last delivered by Horn.
 */
public final class HornConfigStore {
    /**
     * Volatile, so a config set on one thread is seen by reads on other threads.
     */
    public static volatile JSONObject hornConfig;
}
