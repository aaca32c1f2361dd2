package com.meituan.android.downloadmanager.retrofit;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

/**
 * Cross-process file locks.
 */
public final class FileLockHelper {
    private FileLockHelper() {
    }

    /**
     * The exclusive lock on file, or null when another process holds it or the file can't be
     * opened. The lock is held until released, so the file stays open.
     */
    public static FileLock tryLock(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            RandomAccessFile access = new RandomAccessFile(file, "rw");
            FileLock lock = access.getChannel().tryLock();
            // When tryLock gives null because another process holds the lock, the file is closed,
            // so no handle is left open.
            if (lock == null) {
                access.close();
            }
            return lock;
        } catch (Throwable e) {
            return null;
        }
    }
}
