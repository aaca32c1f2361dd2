package com.dianping.networklog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps objects by key for the uploader, in memory; defaultGetCallback reads them back.
 */
public class SetObjectCallback {

    /**
     * Static, so every SetObjectCallback shares one store.
     */
    static final ConcurrentHashMap<String, Object> objects = new ConcurrentHashMap<>();

    public static final GetObjectCallback defaultGetCallback = objects::get;

    public void set(String key, Object value) {
        // ConcurrentHashMap takes no null values, so null removes the key. A null key still
        // throws.
        if (value == null) {
            objects.remove(key);
        } else {
            objects.put(key, value);
        }
    }
}
