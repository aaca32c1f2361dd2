/*
 * Once the store accepts a key, writes the serialized value to the object file at the path in key,
 * records the result in resultFlags[1], and deletes the legacy file when its path differs.
 * writeString first updates the CachedFile it shares with FileStorage under its lock, and skips
 * the disk when nothing changed. A second locked step defers to any newer cached value. The file
 * is written through SafeFile and synced, then its backup is removed. On an IOException the backup
 * is renamed back over the file.
 */
package com.meituan.android.cipstorage;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public final class WriteCallback implements MMKV.ICallBack {
    /**
     * Owned by the caller; index 1 is set here only when isKvSucc is true, otherwise it keeps its
     * prior value.
     */
    public final boolean[] resultFlags;  // [kv, file]
    public final String key;
    public final ValueSerializer serializer;
    public final Object value;
    public final String legacyKey;

    public WriteCallback(boolean[] resultFlags, String key, ValueSerializer serializer, Object value, String legacyKey) {
        this.resultFlags = resultFlags;
        this.key = key;
        this.serializer = serializer;
        this.value = value;
        this.legacyKey = legacyKey;
    }

    @Override
    public final void callback(boolean isKvSucc) {
        if (isKvSucc) {
            resultFlags[1] = writeString(
                CipStorageUtils.appContext, key, serializer.serializeAsString(value));

            if (!TextUtils.equals(key, legacyKey))
                CipStorageUtils.deleteWithSize(new File(legacyKey));
        }
    }

    private static boolean writeString(Context context, String path, String content) {
        if (context == null || TextUtils.isEmpty(path)) return false;

        CachedFile file = FileStorage.getFile(context, path);
        if (file.context == null || TextUtils.isEmpty(file.path)) return false;

        boolean changed;
        synchronized (file) {
            // Null content sets the null mark; the same String reference (compared with ==, not
            // equals) means no change; anything else clears the mark. The value is cached first so
            // readers see it at once.
            if (content == null && !file.cachedNull) {
                file.cachedNull = true;
                changed = true;
            } else if (file.cachedValue == content) {
                changed = false;
            } else {
                file.cachedNull = false;
                changed = true;
            }
            file.cachedValue = content;
        }
        // nothing changed, the file is already up to date
        if (!changed) return true;

        synchronized (file) {
            // A null write that is still current clears its mark; otherwise the cache is emptied
            // so the next read goes to disk.
            if (file.cachedValue == null && content == null && file.cachedNull) {
                file.cachedNull = false;
            } else {
                // a newer value has been cached meanwhile, it will be written by its own call
                if (file.cachedValue != content) return true;
                file.cachedValue = null;
            }
        }

        SafeFile safeFile = null;
        FileOutputStream stream = null;
        OutputStreamWriter writer = null;
        try {
            File target = new File(file.path);
            boolean exists = target.exists();
            if (!exists) {
                // A null write to a file that does not exist needs no work; for other writes,
                // missing parent directories and the file are created first.
                if (content == null) return true;
                exists = (target.getParentFile().exists() || target.getParentFile().mkdirs())
                        && target.createNewFile();
            }
            if (!exists) return false;

            safeFile = new SafeFile(target, 0);
            if (content == null) {
                target.delete();
                safeFile.backupFile.delete();
                return true;
            }

            stream = safeFile.startWrite();
            writer = new OutputStreamWriter(stream, "UTF-8");
            writer.write(content);
            writer.flush();
            try {
                // A failed fd sync does not fail the write, and the backup is deleted only after
                // close succeeds.
                stream.getFD().sync();
            } catch (IOException ignored) {
            }
            try {
                stream.close();
                safeFile.backupFile.delete();
            } catch (IOException ignored) {
            }
            return true;
        } catch (IOException e) {
            // restore the backup after a failed write
            if (safeFile != null) {
                File base = safeFile.baseFile;
                if (stream != null) {
                    try {
                        stream.getFD().sync();
                    } catch (IOException ignored) {
                    }
                    try {
                        stream.close();
                        base.delete();
                        safeFile.backupFile.renameTo(base);
                    } catch (IOException ignored) {
                    }
                }
            }
            return false;
        } finally {
            CachedFile.closeQuietly(writer);
            CachedFile.closeQuietly(stream);
        }
    }
}
