package com.dianping.nvnetwork.cache.disklrucache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The network cache's disk tier: each key owns valueCount files (key.0, key.1, ...) in directory.
 * Reading an entry marks it used; once the files pass maxSize bytes, the least recently used
 * entries are deleted.
 */
public final class DiskLruCache {
    public final File directory;
    public final int valueCount;
    public final long maxSize;

    public DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        // Makes the directory and any missing parents; this also returns false when the directory
        // is already there.
        directory.mkdirs();
    }

    /** The entry's values as open streams, or null when any of its files is missing. */
    public synchronized DiskLruSnapshot get(String key) throws IOException {
        if (key == null) {
            return null;
        }
        InputStream[] streams = new InputStream[valueCount];
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            File file = file(key, i);
            if (!file.isFile()) {
                // Close the streams opened so far, so a partial entry leaves no open file.
                for (int j = 0; j < i; j++) {
                    streams[j].close();
                }
                return null;
            }
            // Touching every value file makes this entry the newest for trimToSize, which evicts
            // by last-modified time.
            file.setLastModified(now);
            streams[i] = new FileInputStream(file);
        }
        return new DiskLruSnapshot(key, streams);
    }

    /** Writes every value of the entry, replacing an old one, then trims the cache to maxSize. */
    public synchronized void put(String key, byte[][] values) throws IOException {
        for (int i = 0; i < valueCount; i++) {
            // Truncates and replaces any old value file; values needs at least valueCount
            // elements.
            try (FileOutputStream out = new FileOutputStream(file(key, i))) {
                out.write(values[i]);
            }
        }
        // An entry larger than maxSize on its own is deleted again here, because trimming only
        // stops once the total fits.
        trimToSize();
    }

    /** Deletes the entry's files; true when there was one. */
    public synchronized boolean remove(String key) throws IOException {
        boolean removed = false;
        for (int i = 0; i < valueCount; i++) {
            File file = file(key, i);
            if (file.exists()) {
                // A file that can't be deleted ends the call with an exception; values at lower
                // indexes are already gone.
                if (!file.delete()) {
                    throw new IOException("failed to delete " + file);
                }
                removed = true;
            }
        }
        return removed;
    }

    private File file(String key, int index) {
        // The key goes into the file name unchanged: key "a", index 1 gives the file "a.1".
        return new File(directory, key + "." + index);
    }

    private void trimToSize() {
        File[] files = directory.listFiles();
        // A directory that can't be listed is left untrimmed.
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        // Oldest last-modified first, so entries not read or written for longest go first.
        java.util.Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File file : files) {
            if (size <= maxSize) {
                return;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // Only the last dot counts: "a.b.1" gives key "a.b".
            String key = dot < 0 ? name : name.substring(0, dot);
            // All values of the entry go together; a file already deleted has length 0, so a later
            // hit on the same key subtracts nothing twice.
            for (int i = 0; i < valueCount; i++) {
                File value = file(key, i);
                size -= value.length();
                value.delete();
            }
        }
    }
}
