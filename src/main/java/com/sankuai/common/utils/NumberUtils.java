package com.sankuai.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import java.io.Closeable;
import java.util.Collection;

/**
 * Parsing with a fallback value, and small helpers shared by the SDKs.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /**
     * Trimming lets " 42 " parse as 42. Text such as "4.2", "0x10" or a value beyond int's range
     * gives defaultValue.
     */
    public static int parseInt(int defaultValue, String text) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Same rules as parseInt, within long's range. A trailing "L" is not accepted.
     */
    public static long parseLong(long defaultValue, String text) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The colour of a "#rrggbb" or "#aarrggbb" text, or {@code defaultColor} when it is not one. */
    public static int parseColor(int defaultColor, String text) {
        if (TextUtils.isEmpty(text)) {
            return defaultColor;
        }
        try {
            // Color.parseColor also accepts its named colours, such as "red". Any other text
            // throws and gives defaultColor.
            return Color.parseColor(text.trim());
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // getIdentifier returns 0 when the system has no such dimen, and the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
