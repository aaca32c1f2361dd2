package com.meituan.android.common.horn;

import android.content.Context;

import java.util.Map;

/**
 * Remote config: a type is registered with a callback, fetched from the config server (or
 * served from the cache when it can't be) and read back from the cache.
 */
public final class Horn {

    public static void init(Context context) {
        HornConfig.init(context);
    }

    public static void init(Context context, HornConfiguration configuration) {
        // A null configuration or a null server URL keeps the current server URL, which by default
        // comes from horn.server.
        if (configuration != null && configuration.serverUrl() != null) {
            HornConfig.serverUrl = configuration.serverUrl();
        }
        HornConfig.init(context);
    }

    /**
     * The type is not used: debug is one switch for the whole process.
     */
    public static void debug(Context context, String type, boolean enabled) {
        HornConfig.init(context);
        HornConfig.debug = enabled;
    }

    /** Fetches a type ahead of its registration, so the cache holds it. */
    public static void preload(String type, Map params) {
        // The empty callback ignores the result; the fetch still fills the cache.
        register(type, (enabled, config) -> { }, params);
    }

    public static void register(String type, HornCallback callback) {
        register(type, callback, null);
    }

    public static void register(String type, HornCallback callback, Map params) {
        HornRequest request = HornKeyReporter.build(type, "coldstartup", params);
        request.callback = callback;
        // Only types registered with params keep them, for later batch filters. The stored map is
        // the request's own, so it also holds horn_source, os and from.
        if (type != null && params != null) {
            HornConfig.current().params.put(type, request.params);
        }
        HornConfig.handle(request);
    }

    public static String accessCache(String type) {
        // Null before init, when there is no cache yet.
        return type == null || HornConfig.cache == null ? null : HornConfig.cache.readConfig(type);
    }

    public static void accessCache(String type, HornCallback callback) {
        String cached = accessCache(type);
        // Runs on the caller's thread, with enabled false when nothing is cached.
        callback.onChanged(cached != null, cached);
    }
}
