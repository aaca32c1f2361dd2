package com.sankuai.meituan.location.collector.utils;

/** Text checks the collector's helpers share. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Null or no characters. */
    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as not empty.
        return text == null || text.length() == 0;
    }
}
