/*
 * Names a file that is either a plain file on disk or an entry or directory inside a .dio archive,
 * and opens it as a stream. Construction only splits the path into basePath and relativePath.
 * exists and openStream call ensureResolved, which tries to open an archive through resolveCached
 * and find the name in it through loadHandle, falling back to a plain File. Opened archive handles
 * are shared through the CacheHolder LRU, keyed by canonical path and dropped when the file's
 * modification time changes. Equality, ordering and hashing all go through getPath, which reports
 * the archive path with a .dio suffix plus the entry name once resolved.
 */
package com.meituan.dio.easy;

import androidx.constraintlayout.core.d;

import com.dianping.nvlbservice.WrapperHolder;
import com.meituan.android.soloader.StringUtils;
import com.meituan.dio.ResourceKey;
import com.meituan.dio.DioInputStream;
import com.meituan.dio.utils.LruCache2;
import com.meituan.dio.utils.PathUtils;
import com.meituan.metrics.MetricsContextHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DioFile implements Serializable, Comparable {
    /**
     * Passed as the second argument of lookup when probing for a directory, where plain entry
     * lookups pass null.
     */
    public static final d SENTINEL;
    /**
     * The plain file, or the archive file once an archive is opened; null when nothing was found.
     */
    public File file;
    /**
     * Opened archive set by resolveCached; its holder wraps the archive File.
     */
    public MetricsContextHolder handle;
    /**
     * Entry found by name in the archive; null for a directory, the archive root or a plain file.
     */
    public ResourceKey key;
    /**
     * Directory name inside the archive when the name matched a directory, or empty for the
     * archive root.
     */
    public String dirPath;
    public boolean resolved = false;
    public String basePath;
    public String relativePath;

    static {
        SENTINEL = new d(27);
    }

    /**
     * Splits the target without touching the disk. A leading slash on the child is dropped so join
     * treats it as relative, and a child that climbs out with .. is merged into basePath at once,
     * leaving relativePath null. Example: ("/sd/res", "/img/a.png") keeps basePath /sd/res and
     * relativePath img/a.png, while ("/sd/res", "../x") gives basePath /sd/x.
     */
    public DioFile(String str, String str2) {
        // Throws NullPointerException at once for a null base path.
        str.getClass();
        if (str2 != null && str2.startsWith("/")) {
            str2 = str2.substring(1);
        }
        String normalize = PathUtils.normalize(str);
        str2 = PathUtils.normalize(str2);
        if (str2 != null && (str2.startsWith("../") || "..".equals(str2))) {
            this.basePath = PathUtils.normalize(PathUtils.join(normalize, str2));
        } else {
            this.basePath = normalize;
            this.relativePath = str2;
        }
    }

    /**
     * Resolves first, then checks the archive file when an archive was opened, else the plain
     * file; false when neither was found.
     */
    public final boolean exists() {
        ensureResolved();
        File file;
        if (this.handle != null) {
            file = (File) ((WrapperHolder) this.handle.holder).value;
        } else {
            file = this.file;
        }
        return file != null && file.exists();
    }

    /**
     * With an archive handle and an entry key, wraps a stream on the archive file in
     * DioInputStream with that key. Otherwise the raw file is opened, so the archive root opens
     * the archive file itself, and a target that was not found throws FileNotFoundException with
     * its path.
     */
    public final InputStream openStream() throws IOException {
        File file;
        ensureResolved();
        if (this.handle == null || this.key == null) {
            // a resolved archive without an entry is a directory unless it is the archive root
            if (this.handle != null && !StringUtils.isEmpty(this.dirPath)) {
                throw new FileNotFoundException(getPath() + " (Is a directory)");
            }
            file = this.file;
            if (file == null) {
                throw new FileNotFoundException(getPath());
            }
        } else {
            File file2 = (File) ((WrapperHolder) this.handle.holder).value;
            return new DioInputStream(new FileInputStream(file2), this.key);
        }
        return new FileInputStream(file);
    }

    /**
     * Before resolution, or without an archive, this is the normalized join of the two parts. For
     * an opened archive it is the archive path with .dio added if missing, then the entry name
     * with / turned into the platform separator, or else the directory path. Example: archive file
     * /sd/res with entry img/a.png gives /sd/res.dio/img/a.png.
     */
    public final String getPath() {
        if (!this.resolved || this.handle == null) {
            return PathUtils.normalize(PathUtils.join(this.basePath, this.relativePath));
        }
        String absolutePath = ((File) ((WrapperHolder) this.handle.holder).value).getAbsolutePath();
        if (!absolutePath.endsWith(".dio")) {
            absolutePath = absolutePath.concat(".dio");
        }
        if (this.key != null) {
            return PathUtils.join(absolutePath, this.key.name.replace('/', File.separatorChar));
        }
        return PathUtils.normalize(PathUtils.join(absolutePath, this.dirPath));
    }

    /**
     * dirPath is copied along with the resolved state, so a clone of a resolved directory entry
     * keeps its directory.
     */
    @Override
    public final Object clone() {
        DioFile dioFile = new DioFile();
        dioFile.resolved = false;
        dioFile.relativePath = this.relativePath;
        // The handle object itself is shared with the clone, not reopened.
        dioFile.handle = this.handle;
        dioFile.key = this.key;
        dioFile.file = this.file;
        dioFile.dirPath = this.dirPath;
        dioFile.resolved = this.resolved;
        dioFile.basePath = this.basePath;
        return dioFile;
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders by path string, with a null argument sorting first; equals and hashCode use the
        // same path, so the three agree.
        DioFile dioFile = (DioFile) obj;
        if (dioFile == null) {
            return 1;
        }
        String path = getPath();
        if (path != null) {
            return path.compareTo(dioFile.getPath());
        }
        return -1;
    }

    /**
     * Resolves once under this object's lock; resolved is checked again inside the lock so two
     * threads do not both resolve.
     */
    public final void ensureResolved() {
        if (!this.resolved) {
            synchronized (this) {
                if (!this.resolved) {
                    // An already set handle only needs the name looked up in it.
                    if (this.handle != null) {
                        loadHandle(this.handle, this.relativePath);
                    } else if (this.relativePath != null) {
                        // First tries basePath as the archive and relativePath as the name inside
                        // it; if no archive opens, both are folded into one path for resolvePath
                        // to search.
                        if (!resolveCached(this.basePath, this.relativePath)) {
                            this.basePath = PathUtils.normalize(PathUtils.join(this.basePath, this.relativePath));
                            this.relativePath = null;
                            resolvePath(this.basePath);
                        }
                    } else {
                        resolvePath(PathUtils.normalize(this.basePath));
                    }
                    // Marked resolved even when nothing was found, so later calls return at once.
                    this.resolved = true;
                }
            }
        }
    }

    /**
     * Finds the archive and entry for a full path. An existing path is tried as an archive root
     * and otherwise kept as a plain file. A path that does not exist is split at .dio/ segments
     * or, failing that, at its nearest existing ancestor.
     */
    public final void resolvePath(String str) {
        if (str != null) {
            File file = new File(str);
            if (!file.exists()) {
                File file2;
                // A missing X.dio is looked up as archive X with no entry name.
                if (str.endsWith(".dio")) {
                    resolveCached(str.substring(0, str.length() - 4), null);
                    return;
                }
                int lastIndexOf;
                String str2;
                String substring;
                boolean z2 = false;
                int length = str.length() - 1;
                // split at "<archive>.dio/" segments, trying the innermost first
                do {
                    // For /sd/res.dio/img/a.png this finds index 7, giving archive /sd/res.dio and
                    // entry img/a.png; both /sd/res.dio and /sd/res are tried as the archive.
                    lastIndexOf = str.lastIndexOf(".dio" + File.separatorChar, length);
                    if (lastIndexOf >= 0) {
                        z2 = true;
                        str2 = str.substring(0, lastIndexOf + 4);
                        substring = str.substring(lastIndexOf + 5);
                        if (resolveCached(str2, substring)) {
                            return;
                        }
                        if (resolveCached(str2.substring(0, str2.length() - 4), substring)) {
                            return;
                        }
                    }
                    length = lastIndexOf - 1;
                } while (lastIndexOf >= 0);
                // Once any .dio/ segment was seen, the ancestor search is skipped even if no
                // archive opened.
                if (z2) {
                    return;
                }
                // otherwise treat the nearest existing ancestor as the archive
                lastIndexOf = str.length() - 1;
                do {
                    // Walks up one separator at a time: for /sd/res/img/a.png with only /sd/res
                    // existing, the archive is /sd/res and the entry img/a.png. With no existing
                    // ancestor the method returns and file stays null.
                    lastIndexOf = str.lastIndexOf(File.separatorChar, lastIndexOf - 1);
                    if (lastIndexOf >= 0) {
                        str2 = str.substring(0, lastIndexOf);
                        substring = str.substring(lastIndexOf + 1);
                        file2 = new File(str2);
                    } else {
                        return;
                    }
                } while (!file2.exists());
                resolveCached(str2, substring);
                return;
            }
            // An existing path that does not open as an archive is a plain file.
            if (!resolveCached(str, null)) {
                this.file = file;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof DioFile) && (compareTo(obj) == 0);
    }

    /**
     * Reports whether name is an entry or a directory in the archive; an empty name means the
     * archive root and sets dirPath to empty. On false it clears handle and file so the caller
     * sees nothing found.
     */
    public final boolean loadHandle(MetricsContextHolder metricsContextHolder, String str) {
        if (!StringUtils.isEmpty(str)) {
            try {
                // Lookup exceptions are printed and not rethrown.
                this.key = metricsContextHolder.lookup(str, null);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            if (this.key == null) {
                // no entry with this name: it may still be a directory inside the archive
                boolean isDirectory = false;
                // A null handle counts as not a directory.
                if (metricsContextHolder != null) {
                    isDirectory = true;
                    if (!StringUtils.isEmpty(str)) {
                        // A directory is probed with a trailing separator, so img is looked up as
                        // img/.
                        String dirKey = str.charAt(str.length() - 1) != File.separatorChar ? str + File.separator : str;
                        try {
                            isDirectory = metricsContextHolder.lookup(dirKey, SENTINEL) != null;
                        } catch (Throwable th) {
                            th.printStackTrace();
                            isDirectory = false;
                        }
                    }
                }
                if (!isDirectory) {
                    this.handle = null;
                    this.file = null;
                    return false;
                }
                this.dirPath = str;
                return true;
            }
            return true;
        }
        this.dirPath = "";
        return true;
    }

    /**
     * Tries to open path as an archive and, if it is usable, looks up name in it through
     * loadHandle. Returns true whenever the archive is usable, even when the name is missing, so
     * callers stop searching; handle and file are set only when the name is found. Handles are
     * reused from the shared cache keyed by canonical path.
     */
    public final boolean resolveCached(String str, String str2) {
        MetricsContextHolder metricsContextHolder = null;
        if (str != null) {
            CacheHolder cacheHolder = CacheHolder.INSTANCE;
            if (!StringUtils.isEmpty(str)) {
                File file = new File(str);
                try {
                    // The canonical form lets different spellings of one file share a cache entry.
                    str = file.getCanonicalPath();
                } catch (IOException e) {
                    // keep the given path when it cannot be canonicalized
                }
                LruCache2 lruCache = cacheHolder.lruCache;
                if (str == null) {
                    throw new NullPointerException("key == null");
                }
                Object cached;
                synchronized (lruCache) {
                    cached = ((LinkedHashMap) lruCache.elements).get(str);
                    if (cached != null) {
                        // In this cache tail counts hits, mask counts misses, as toString reports
                        // them, and head counts entries.
                        lruCache.tail++;
                    } else {
                        lruCache.mask++;
                        cached = null;
                    }
                }
                CacheEntry cacheEntry = (CacheEntry) cached;
                if (cacheEntry != null) {
                    metricsContextHolder = cacheEntry.handle;
                    // drop the cached archive when the file is gone or has changed
                    if (!file.exists() || file.lastModified() != cacheEntry.lastModified) {
                        synchronized (lruCache) {
                            // Size is lowered only if the entry was still there, since another
                            // thread may have removed it meanwhile.
                            if (((LinkedHashMap) lruCache.elements).remove(str) != null) {
                                lruCache.head--;
                            }
                        }
                        metricsContextHolder = null;
                    }
                } else {
                    metricsContextHolder = null;
                }
                if (metricsContextHolder == null) {
                    // A new handle wraps the file and is cached only if isReady accepts it,
                    // together with the current modification time.
                    metricsContextHolder = new MetricsContextHolder();
                    metricsContextHolder.table = new d(26);
                    metricsContextHolder.holder = new WrapperHolder(file);
                    if (MetricsContextHolder.isReady(metricsContextHolder)) {
                        long lastModified = file.lastModified();
                        CacheEntry newEntry = new CacheEntry();
                        newEntry.handle = metricsContextHolder;
                        newEntry.lastModified = lastModified;
                        synchronized (lruCache) {
                            // Counting up before put and back down when put replaced a value keeps
                            // head equal to the number of distinct keys.
                            lruCache.head++;
                            if (((LinkedHashMap) lruCache.elements).put(str, newEntry) != null) {
                                lruCache.head--;
                            }
                        }
                        // keep at most 5 cached archives
                        while (true) {
                            synchronized (lruCache) {
                                // A negative size, or a nonzero size with an empty map, means the
                                // counting is broken.
                                if (lruCache.head < 0 || (((LinkedHashMap) lruCache.elements).isEmpty() && lruCache.head != 0)) {
                                    throw new IllegalStateException(LruCache2.class.getName() + ".sizeOf() is reporting inconsistent results!");
                                }
                                // With six entries one pass evicts the eldest and the next pass
                                // stops at five.
                                if (lruCache.head <= 5) {
                                    break;
                                }
                                // The map is in access order, so this takes the first
                                // entry, the least recently used, and evicts it.
                                Iterator it = ((LinkedHashMap) lruCache.elements).entrySet().iterator();
                                Map.Entry entry = null;
                                if (it.hasNext()) {
                                    entry = (Map.Entry) it.next();
                                }
                                if (entry == null) {
                                    break;
                                }
                                Object key = entry.getKey();
                                entry.getValue();
                                ((LinkedHashMap) lruCache.elements).remove(key);
                                lruCache.head--;
                            }
                        }
                    }
                }
            }
        }
        // Used for both a cached and a new handle; when none is ready nothing is set, and false
        // lets resolvePath try another split.
        if (MetricsContextHolder.isReady(metricsContextHolder)) {
            if (loadHandle(metricsContextHolder, str2)) {
                this.handle = metricsContextHolder;
                // file points at the archive so exists and the archive-root case of openStream use
                // it.
                this.file = (File) ((WrapperHolder) metricsContextHolder.holder).value;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same path that equals compares, so equal objects hash alike.
        String path = getPath();
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public final String toString() {
        return getPath();
    }

    public DioFile() {
    }
}
