package com.dianping.networklog;

import java.io.Closeable;

/**
 * What the log tasks share: the pool of read buffers.
 */
public final class TaskExecutor {

    /**
     * One pool shared by all tasks.
     */
    public static final ByteArrayPool bytePool = new ByteArrayPool();

    private TaskExecutor() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                // Nothing is left to do with a stream that fails to close.
            }
        }
    }
}
