package com.meituan.android.common.horn;

import java.util.HashMap;
import java.util.Map;

/**
 * One config request: a single type with its callback, or a batch of types (filters) with
 * their callbacks; params go on the query, headers on the request.
 */
public final class HornRequest {
    public String key;
    public HornCallback callback;
    public Map<String, String> params;
    public HashMap<String, String> headers = new HashMap<>();
    public boolean forceRefresh;
    public HashMap filters;
    public HashMap callbacks;

    /** Takes the builder's query parameters, callbacks and filters. */
    public void copyFrom(HornRequestBuilder builder) {
        // Throws ClassCastException unless the builder's c is a HashMap. The builder's maps are
        // taken as they are, not copied.
        params = (HashMap) builder.c;
        callbacks = builder.callbacks;
        filters = builder.filters;
    }
}
