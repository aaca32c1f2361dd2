/*
 * Shared Gson that writes byte arrays through ByteArrayAdapter and skips fields without @Expose;
 * toJson also stores the produced JSON in a BasePacket's rawJson.
 */
package com.dianping.sdk.pike.util;

import com.dianping.sdk.pike.packet.BasePacket;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class JsonUtil {
    public static final Gson gson = new GsonBuilder()
            .registerTypeHierarchyAdapter(byte[].class, new ByteArrayAdapter())
            .excludeFieldsWithoutExposeAnnotation()
            .create();

    public static String toJson(final Object obj) {
        final String json = gson.toJson(obj);
        if (obj instanceof BasePacket) {
            ((BasePacket) obj).rawJson = json;
        }
        return json;
    }
}
