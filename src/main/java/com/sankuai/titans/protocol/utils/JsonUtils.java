/*
 * Lazily builds one shared Gson that serializes and deserializes only fields marked with @Expose.
 */
package com.sankuai.titans.protocol.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtils {

    private static volatile Gson sExcludeGson;

    public static Gson getExcludeGson() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // threads that skip the lock.
        if (sExcludeGson == null) {
            synchronized (JsonUtils.class) {
                if (sExcludeGson == null) {
                    GsonBuilder builder = new GsonBuilder();
                    builder.excludeFieldsWithoutExposeAnnotation();
                    sExcludeGson = builder.create();
                }
            }
        }
        return sExcludeGson;
    }

}
