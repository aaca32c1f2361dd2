/*
 * Keeps one JSON string per file name in a shared storage directory, with one StorageEntry per
 * name holding a cache, a cleared flag and a read-write lock. writeJson puts the value in the
 * entry's cache first, then writes or deletes the file under the write lock. readJson returns that
 * pending value, or else reads the file under the read lock. A failed write is rolled back from
 * the AtomicFile backup.
 */
package com.sankuai.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.cipstorage.AtomicFile;
import com.meituan.android.cipstorage.CIPStorageCenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;

/**
 * JsonStorage 工具类<br>
 * <p>
 * 作用：将JSON字符串写入指定的文件或从指定的文件中读出来JSON字符串
 */
public abstract class JsonStorageUtils {
    /**
     * Raw-typed map from file name to StorageEntry; entries are only added, never removed, so each
     * name keeps one entry and one lock.
     */
    public static final HashMap storageMap = new HashMap();

    /**
     * The class lock makes the check-and-insert atomic, so two threads never get separate entries
     * for one name; the Context from the first call is the one kept.
     */
    public static StorageEntry obtainStorage(Context context, String fileName) {
        StorageEntry storageEntry;
        synchronized (JsonStorageUtils.class) {
            if (!storageMap.containsKey(fileName)) {
                storageMap.put(fileName, new StorageEntry(context, fileName));
            }
            storageEntry = (StorageEntry) storageMap.get(fileName);
        }
        return storageEntry;
    }

    /**
     * Returns null for bad input, a missing file or an IOException; the text read from disk is not
     * put in the cache.
     */
    public static String readJson(Context context, String fileName) {
        if (context == null || TextUtils.isEmpty(fileName)) {
            return null;
        }
        StorageEntry obtainStorage = obtainStorage(context, fileName);
        if (obtainStorage.appContext == null || TextUtils.isEmpty(obtainStorage.fileName)) {
            return null;
        }
        synchronized (obtainStorage) {
            // cleared is true only while a null write is pending, and cachedValue is then null, so
            // this returns null; a non-null cache is a value not yet on disk.
            if (obtainStorage.cleared || obtainStorage.cachedValue != null) {
                return obtainStorage.cachedValue;
            }
        }
        obtainStorage.lock.readLock().lock();
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        try {
            File requestFilePath = CIPStorageCenter.requestFilePath(obtainStorage.appContext, "mtplatform_common_utils", "JsonStorage");
            File file = new File(requestFilePath, obtainStorage.fileName);
            if (!file.exists()) {
                return null;
            }
            // 存在备份文件时，用备份文件替换原文件
            File backupFile = new File(file.getPath() + ".bak");
            // A backup that is still present is taken as the good copy: the base file is deleted
            // and the backup renamed over it before reading.
            synchronized (obtainStorage) {
                if (backupFile.exists()) {
                    file.delete();
                    backupFile.renameTo(file);
                }
            }
            fileInputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
            StringBuilder stringBuilder = new StringBuilder();
            // Each pass appends only the chars actually read; an empty file yields an empty
            // string, not null.
            char[] buffer = new char[16384];
            while (true) {
                int read = inputStreamReader.read(buffer);
                if (read == -1) {
                    break;
                }
                stringBuilder.append(buffer, 0, read);
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            return null;
        } finally {
            obtainStorage.lock.readLock().unlock();
            NumberUtils.closeQuietly(inputStreamReader);
            NumberUtils.closeQuietly(fileInputStream);
        }
    }

    /**
     * A null json deletes the file. Returns silently on bad input or any I/O failure.
     */
    public static void writeJson(Context context, String fileName, String json) {
        if (context != null && !TextUtils.isEmpty(fileName)) {
            StorageEntry obtainStorage = obtainStorage(context, fileName);
            if (obtainStorage.appContext == null || TextUtils.isEmpty(obtainStorage.fileName)) {
                return;
            }
            boolean needsWrite;
            synchronized (obtainStorage) {
                // A reference-equal value skips the write; this only happens while that same
                // String object is still pending, since the write step resets the cache to null.
                if (json == null && !obtainStorage.cleared) {
                    obtainStorage.cleared = true;
                    needsWrite = true;
                } else if (obtainStorage.cachedValue == json) {
                    needsWrite = false;
                } else {
                    obtainStorage.cleared = false;
                    needsWrite = true;
                }
                obtainStorage.cachedValue = json;
            }
            if (needsWrite) {
                FileOutputStream fileOutputStream = null;
                OutputStreamWriter outputStreamWriter = null;
                AtomicFile atomicFile = null;
                File file;
                obtainStorage.lock.writeLock().lock();
                // Once the write lock is held, a changed cachedValue means a newer writeJson call
                // has replaced this one, so this write is dropped. Otherwise a pending null resets
                // cleared, or the value leaves the cache so later reads go to disk.
                synchronized (obtainStorage) {
                    if (obtainStorage.cachedValue == null && json == null && obtainStorage.cleared) {
                        obtainStorage.cleared = false;
                    } else {
                        if (obtainStorage.cachedValue != json) {
                            // Released by hand because this return comes before the try whose
                            // finally unlocks.
                            obtainStorage.lock.writeLock().unlock();
                            return;
                        }
                        obtainStorage.cachedValue = null;
                    }
                }
                try {
                    try {
                        File requestFilePath = CIPStorageCenter.requestFilePath(obtainStorage.appContext, "mtplatform_common_utils", "JsonStorage");
                        file = new File(requestFilePath, obtainStorage.fileName);
                        boolean exists = file.exists();
                        if (!exists) {
                            // Deleting an absent file needs no work; otherwise the parent
                            // directories and the file are created, and any failure aborts the
                            // write.
                            if (json == null) {
                                return;
                            }
                            exists = (file.getParentFile().exists() || file.getParentFile().mkdirs()) && file.createNewFile();
                        }
                        if (!exists) {
                            return;
                        }
                        atomicFile = new AtomicFile(file, 1);
                        // The backup is deleted too, so readJson cannot bring old data back from
                        // it.
                        if (json == null) {
                            file.delete();
                            atomicFile.backupFile.delete();
                            return;
                        }
                        fileOutputStream = atomicFile.startWrite();
                        outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                        outputStreamWriter.write(json);
                        outputStreamWriter.flush();
                    } catch (IOException e) {
                        // 写入失败：用备份文件恢复原文件
                        if (atomicFile != null) {
                            // Roll back: the partial file is synced, closed and deleted, and the
                            // backup is renamed to the base path; if no stream was opened, nothing
                            // is restored.
                            file = atomicFile.baseFile;
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.getFD().sync();
                                } catch (IOException ignored) {
                                }
                                try {
                                    fileOutputStream.close();
                                    file.delete();
                                    atomicFile.backupFile.renameTo(file);
                                } catch (IOException ignored) {
                                }
                            }
                        }
                        return;
                    }
                    try {
                        fileOutputStream.getFD().sync();
                    } catch (IOException ignored) {
                    }
                    try {
                        fileOutputStream.close();
                        // The backup is deleted only after the new data has been synced and
                        // closed.
                        atomicFile.backupFile.delete();
                    } catch (IOException ignored) {
                    }
                } finally {
                    // Runs on every return inside the try, so the write lock is always released.
                    obtainStorage.lock.writeLock().unlock();
                    NumberUtils.closeQuietly(outputStreamWriter);
                    NumberUtils.closeQuietly(fileOutputStream);
                }
            }
        }
    }
}
