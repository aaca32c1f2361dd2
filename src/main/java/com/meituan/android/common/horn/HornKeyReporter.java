package com.meituan.android.common.horn;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Builds the requests for config types, naming where the request comes from.
 */
public final class HornKeyReporter {

    /** Types polled on every round, whatever their interval. */
    public static final Set<String> excluded = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public static boolean isExcluded(String key) {
        return excluded.contains(key);
    }

    private static HashMap<String, String> baseParams(String source) {
        HashMap<String, String> params = new HashMap<>();
        params.put("horn_source", source);
        params.put("os", "android");
        params.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        // The token is sent only once a union id is known.
        if (HornConfig.unionId != null) params.put("token", HornConfig.unionId);
        return params;
    }

    public static HornRequest build(String key, String source, Map extra) {
        HornRequest request = new HornRequest();
        request.key = key;
        request.params = baseParams(source);
        // from names the type. Extra params come after it, so they can replace horn_source, os or
        // from.
        request.params.put("from", key);
        if (extra != null) {
            for (Object entry : extra.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // Keys and values go through String.valueOf, so a null value is sent as "null".
                request.params.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        return request;
    }

    /** One request for several types; each type's filter is its registered params as JSON. */
    public static HornRequest buildRequest(Set<String> keys, String source) {
        HornRequest request = new HornRequest();
        request.params = baseParams(source);
        request.filters = new HashMap();
        request.callbacks = new HashMap();
        for (String key : keys) {
            Map<String, String> extra = HornConfig.current().params.get(key);
            // A type registered without params gets "{}" as its filter.
            request.filters.put(key, new JSONObject(extra == null ? new HashMap<>() : extra).toString());
            // Needs HornConfig.cache, so it can run only after init. Only the first callback of
            // each type is taken.
            HornCallback callback = HornConfig.cache.firstCallback(key);
            if (callback != null) request.callbacks.put(key, callback);
        }
        return request;
    }
}
