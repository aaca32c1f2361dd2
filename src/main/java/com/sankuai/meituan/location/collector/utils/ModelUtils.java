package com.sankuai.meituan.location.collector.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import meituan.com.squareup.picasso.PicassoCore;

/**
 * What an image request reads from its model (a URL or path string, a Uri, a File or a resource
 * id): its key, and the load request made from it.
 */
public final class ModelUtils {
    private ModelUtils() {
    }

    /** The model's string form; null for a model of another type or none. */
    public static String cacheKeyOf(Object model) {
        // An Integer's key is its decimal text.
        if (model instanceof String || model instanceof Uri || model instanceof Integer) {
            return model.toString();
        }
        if (model instanceof File) {
            // The absolute path gives a relative and an absolute File for the same file one key.
            return ((File) model).getAbsolutePath();
        }
        return null;
    }

    /** The key the model's request is queued under: the same string as its cache key. */
    public static String requestKeyOf(Object model) {
        return cacheKeyOf(model);
    }

    /** A load of the model through the core, which holds the application context. */
    public static com.bumptech.glide.c newRequest(Context context, Object model, PicassoCore core) {
        // Prefers the core's context when it has one, else the caller's.
        return new com.bumptech.glide.c(core != null && core.a_3 != null ? core.a_3 : context, model);
    }
}
