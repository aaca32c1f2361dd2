package com.meituan.android.soloader;

/**
 * String checks for the loaders.
 */
public class StringUtils {
    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        // Whitespace-only text has a nonzero length, so it is not empty.
        return text == null || text.length() == 0;
    }
}
