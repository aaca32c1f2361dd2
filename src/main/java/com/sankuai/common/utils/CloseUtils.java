package com.sankuai.common.utils;

import java.io.Closeable;

/**
 * Closes streams without letting a failure to close escape.
 */
public final class CloseUtils {

    private CloseUtils() {
    }

    /** Closes the stream; null is ignored, and what close throws is dropped. */
    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only Exception is caught, so Errors such as OutOfMemoryError still propagate.
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
