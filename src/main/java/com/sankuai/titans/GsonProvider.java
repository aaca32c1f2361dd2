package com.sankuai.titans;

import com.google.gson.Gson;

/**
 * The web container's one shared Gson.
 */
public final class GsonProvider {
    private static final GsonProvider INSTANCE = new GsonProvider();
    /**
     * Gson is thread-safe, so every caller shares this one.
     */
    private final Gson gson = new Gson();

    public static GsonProvider getInstance() {
        return INSTANCE;
    }

    public Gson get() {
        return gson;
    }
}
