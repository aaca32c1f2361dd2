/*
 * Keeps one CachedFile per key in a process-wide registry and reads a file's whole text through
 * it. readString first returns the cached value or cached null under the file's lock, and reads
 * from disk only when neither is set. WriteCallback.writeString uses the same registry entries and
 * locks, so reads and writes of one path share the cache.
 */
package com.meituan.android.cipstorage;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

public abstract class FileStorage {

    /**
     * getFile only adds entries, so each key keeps a single CachedFile once it has been asked for.
     */
    public static final HashMap<String, CachedFile> registry = new HashMap<>();

    /**
     * Synchronized on the class so that two threads asking for the same key get the same
     * CachedFile, which the per-file locks in readString and writeString depend on.
     */
    public static synchronized CachedFile getFile(Context context, String mmkvKey) {
        if (!registry.containsKey(mmkvKey)) registry.put(mmkvKey, new CachedFile(context, mmkvKey));
        return registry.get(mmkvKey);
    }

    public static String readString(Context context, String mmkvKey) {
        if (context == null || TextUtils.isEmpty(mmkvKey)) return null;

        CachedFile file = getFile(context, mmkvKey);
        if (file.context == null || TextUtils.isEmpty(file.path)) return null;

        synchronized (file) {
            // cached value (or a cached null) is served without touching the disk
            if (file.cachedNull || file.cachedValue != null) return file.cachedValue;
        }

        FileInputStream inputStream = null;
        InputStreamReader reader = null;
        try {
            File theFile = new File(file.path);
            if (!theFile.exists()) return null;

            // A ".bak" copy beside the file wins: the main file is deleted and the copy renamed
            // into its place before reading.
            File backup = new File(theFile.getPath() + ".bak");
            if (backup.exists()) {
                theFile.delete();
                backup.renameTo(theFile);
            }

            inputStream = new FileInputStream(theFile);
            reader = new InputStreamReader(inputStream, "UTF-8");
            StringBuilder builder = new StringBuilder();

            // 16384-char buffer; each pass appends only the n chars that read returned.
            char[] buffer = new char[8192 << 1];
            int n;
            while ((n = reader.read(buffer)) != -1) builder.append(buffer, 0, n);

            return builder.toString();
        } catch (IOException ignored) {
        } finally {
            CachedFile.closeQuietly(reader);
            CachedFile.closeQuietly(inputStream);
        }
        // Reached after an IOException, so a failed read returns null, as a missing file does;
        // nothing is cached here.
        return null;
    }
}
