/*
 * Holds process-wide storage state (application context, engine, init flag, multi-process flag,
 * user directory name) and the file helpers the package uses to delete data and measure it. init
 * fills these in a fixed order under a class lock: context, engine through initEngine,
 * StorageUtils paths, then the initialized flag. collectSizes walks each files and cache root
 * through collectSizesInDir, sums directory sizes per name into CallTimeStats, and can fold names
 * with mostly numeric segments into one shared key.
 */
package com.meituan.android.cipstorage;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.E;

import java.io.File;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Util方法
 */
public abstract class CipStorageUtils {

    public static final String[] SYSTEM_ERR_KEYS = new String[]{"err_load_so", "err_mmap", "err_crc", "err_write", "err_read", "err_object", "err_thread_lock", "err_file_lock", "err_malloc", "err_enlarge", "total_enlarge"};
    public static final Object lock = new Object();
    /**
     * Characters that split a name into segments when collectSizes merges dynamic names.
     */
    public static final char[] SEPARATORS = new char[]{'_', '-', '/'};
    public static volatile Context appContext;
    public static boolean enabled = true;
    public static volatile StorageMarker engine;
    /**
     * Volatile so the unlocked first check in init sees a value set by another thread.
     */
    public volatile static boolean initialized;
    /**
     * Reads also take the lock shared with other processes.
     */
    public static volatile boolean multiProcess;
    /**
     * 当前用户目录名，为空时使用默认目录名
     */
    public static String userDirName;

    /**
     * Returns the bytes freed: a file's length only when its delete succeeds, otherwise 0; for a
     * directory, the recursive sum over its entries. A null or missing file gives 0.
     */
    public static long deleteWithSize(File file) {
        long size = 0L;
        if (file != null && file.exists()) {
            if (file.isFile()) {
                long length = file.length();
                if (file.delete()) {
                    return length;
                }
            } else if (file.isDirectory()) {
                try {
                    DirectoryStream<Path> stm = Files.newDirectoryStream(file.toPath());
                    try {
                        for (Path entry : stm) {
                            size += deleteWithSize(entry.toFile());
                        }
                    } catch (Throwable error) {
                        try {
                            stm.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    stm.close();
                    // A directory whose path ends in /cache/WebView is emptied but left in place;
                    // other directories are removed after their contents, and their own entry adds
                    // nothing to the returned size.
                    if (!file.getAbsolutePath().endsWith("/cache/WebView")) {
                        file.delete();
                    }
                } catch (Throwable ignored) {
                    // 出错时只返回已删除的大小，目录本身保留
                }
            }
        }
        return size;
    }

    public static void init(Context context, StorageConfig config) {
        if (initialized) {
            return;
        }
        // Checked before taking the lock: with no context passed and none recorded there is
        // nothing to initialise from.
        if (context == null && appContext == null) {
            throw new E((short) 1, null, null);
        }
        synchronized (CipStorageUtils.class) {
            if (initialized) {
                return;
            }
            try {
                // An already recorded context is kept; otherwise the application context is
                // preferred, with the passed context used when that returns null.
                if (appContext == null) {
                    Context appContext1 = context.getApplicationContext();
                    if (appContext1 != null) {
                        appContext = appContext1;
                    } else {
                        appContext = context;
                    }
                }
                initEngine(config, true);
                StorageUtils.initPaths(appContext);
                // If MMKV.w() returns false or any step throws, initialized stays false and a
                // later call runs the sequence again; appContext and engine, once set, are kept.
                initialized = MMKV.w();
            } catch (Throwable th) {
                initialized = false;
            }
        }
    }

    /**
     * A null path is ignored and the freed size is discarded.
     */
    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        deleteWithSize(new File(path));
    }

    /**
     * 耗时操作，不要在主线程操作
     */
    public static Map<String, CallTimeStats> collectSizes(boolean args, String target, boolean arg) {
        // With a target the map starts with that single key, so collectSizesInDir finds it and
        // never adds to the immutable map, as long as target is a plain name.
        Map storages = target == null ? new HashMap() : Collections.singletonMap(target, new CallTimeStats());
        collectSizesInDir(new File(StorageUtils.internalFilesRoot), true, args, storages, target);
        collectSizesInDir(new File(StorageUtils.internalCacheRoot), false, args, storages, target);
        // An external root equal to its internal root is skipped so the same bytes are not counted
        // twice.
        if (!TextUtils.equals(StorageUtils.internalFilesRoot, StorageUtils.externalFilesRoot)) {
            collectSizesInDir(new File(StorageUtils.externalFilesRoot), true, args, storages, target);
        }
        if (!TextUtils.equals(StorageUtils.internalCacheRoot, StorageUtils.externalCacheRoot)) {
            collectSizesInDir(new File(StorageUtils.externalCacheRoot), false, args, storages, target);
        }
        // When measuring, each name also gets kvTime: the size of rootFor(type, false) + name +
        // kvDir summed over all four storage types.
        if (args) {
            Set<Map.Entry> set = storages.entrySet();
            Iterator<Map.Entry> it = set.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry<String, CallTimeStats> entry = it.next();
                String key = entry.getKey();
                CallTimeStats v = entry.getValue();
                Iterator<StorageType> it2 = Arrays.asList(StorageType.STORAGE_USER, StorageType.USER_ONLY, StorageType.STORAGE_ONLY, StorageType.NEITHER).iterator();
                while (it2.hasNext()) {
                    File file = new File(StorageUtils.rootFor(it2.next(), false) + key + StorageUtils.kvDir);
                    v.kvTime += StorageUtils.directorySize(file);
                }
            }
        }

        // Merging only happens for a full scan with arg set; otherwise the per-name map is
        // returned as is.
        if (!(target == null && arg)) {
            return storages;
        }

        // 把含动态片段的名称归并到同一个key下汇总
        Map callTimeStats = new HashMap();

        Iterator<Map.Entry<String, CallTimeStats>> it = storages.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, CallTimeStats> entry = it.next();
            String name = entry.getKey();
            CallTimeStats v = entry.getValue();
            String root = StorageUtils.cipsDir;
            StringBuilder sb = new StringBuilder();
            final int size = name.length();
            final int last = size - 1;
            boolean isSeparator;
            int digits = 0;
            int start = -1;
            // Each segment ends at a separator or at the last character; a segment where at least
            // half the characters are digits becomes ":cipsdyn:". Example: "cache_123456" gives
            // "cache", then '_', then the segment "123456" with 6 digits out of 6, so the key is
            // "cache_:cipsdyn:".
            for (int pos = 0; pos < size; pos++) {
                char ch = name.charAt(pos);
                if (ch >= '0' && ch <= '9') {
                    ++digits;
                }

                isSeparator = false;
                for (int sep = 0; sep < 3; ++sep) {
                    if (ch == CipStorageUtils.SEPARATORS[sep]) {
                        isSeparator = true;
                        break;
                    }
                }

                if (isSeparator || pos == last) {
                    // start holds the previous separator's index (or -1), so incrementing it moves
                    // to the first character of the segment.
                    start++;

                    int len = isSeparator ? pos - start : size - start;
                    String tag = name.substring(start, isSeparator ? pos : size);
                    if (len > 0 && digits * 2 >= len) {// 当某个字符串含有一半及以上数字时，认为是动态文件名
                        sb.append(":cipsdyn:");
                    } else {
                        sb.append(tag);
                    }
                    if (isSeparator) {
                        sb.append(ch);
                    }
                    start = pos;
                    digits = 0;
                }
            }

            // Any non-empty name reaches the last character and moves start, so only an empty name
            // keeps its own text here.
            String key = start != -1 ? sb.toString() : name;

            // Names left unchanged keep their own stats object; rewritten names are summed field
            // by field into one shared entry.
            if (TextUtils.equals(name, key)) {
                callTimeStats.put(name, v);
            } else {
                CallTimeStats tailStats = (CallTimeStats) callTimeStats.get(key);
                if (tailStats == null) {
                    tailStats = new CallTimeStats();
                    callTimeStats.put(key, tailStats);
                }
                tailStats.usTime += v.usTime;
                tailStats.ucCount += v.ucCount;
                tailStats.nsTime += v.nsTime;
                tailStats.ncCount += v.ncCount;
                tailStats.esTime += v.esTime;
                tailStats.kvTime += v.kvTime;
            }
        }
        return callTimeStats;
    }

    /**
     * Lists each entry under root and, for each, either all of its children or only the child
     * named dirToFile, keyed in the map by that child's name.
     */
    public static void collectSizesInDir(File root, boolean flag, boolean isCollect, Map size, String dirToFile) {
        File[] rootFiles = root.listFiles();
        int rootLength = rootFiles == null ? 0 : rootFiles.length;
        for (int i = 0, isStorage, len; i < rootLength; i++) {
            File dir = rootFiles[i];
            String fileName = dir.getName();
            // Entries other than "common" and "lru" count as storage.
            isStorage = !"common".equals(fileName) && !"lru".equals(fileName) ? 1 : 0;

            File[] userFiles;
            if (dirToFile == null) {
                userFiles = dir.listFiles();
            } else {
                // The named child is used even if it does not exist, so every root entry
                // contributes an entry for it.
                userFiles = new File[]{new File(dir, dirToFile)};
            }

            len = userFiles == null ? 0 : userFiles.length;
            for (int j = 0; j < len; j++) {
                File file = userFiles[j];
                String user = file.getName();
                CallTimeStats stats = (CallTimeStats) size.get(user);
                // An entry is created even when isCollect is false, leaving all counters at zero.
                if (stats == null) {
                    stats = new CallTimeStats();
                    size.put(user, stats);
                }
                if (isCollect) {
                    long fileSize = StorageUtils.directorySize(file);
                    // Storage and files add to usTime, storage and cache to ucCount, common or lru
                    // with files to nsTime, and with cache to ncCount.
                    if (isStorage != 0) {
                        if (flag) {
                            stats.usTime += fileSize;
                        } else {
                            stats.ucCount += fileSize;
                        }
                    } else if (flag) {
                        stats.nsTime += fileSize;
                    } else {
                        stats.ncCount += fileSize;
                    }
                }
            }
        }
    }

    /**
     * 初始化engine，尚未设置时使用配置中的engine，配置中没有则使用默认实现
     *
     * @param config        为null时按canUseDefault决定是否继续
     * @param canUseDefault config为null时是否仍然初始化
     */
    public static void initEngine(StorageConfig config, boolean canUseDefault) {
        // A null config with canUseDefault becomes a config carrying the current engine; without
        // canUseDefault nothing happens.
        if (config == null) {
            if (canUseDefault) {
                config = new StorageConfig();
                config.config = engine;
            } else {
                return;
            }
        }
        synchronized (CipStorageUtils.class) {
            // Only the first successful call picks the engine: the config's marker if present,
            // else a new default instance; later calls leave it unchanged.
            if (engine == null) {
                StorageMarker marker = config.config;
                if (marker != null) {
                    engine = marker;
                } else {
                    engine = new com.bumptech.glide.load.resource.gif.e();
                }
            }
        }
    }

    /**
     * Falls back to "user" when no name is set or it is empty.
     */
    public static String getUserDirName() {
        synchronized (lock) {
            if (!TextUtils.isEmpty(userDirName)) {
                return userDirName;
            }
        }
        return "user";
    }
}
