package com.meituan.metrics;

import android.app.Application;
import android.content.Context;

import com.meituan.dio.ResourceKey;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * What the metrics SDK holds for the whole process once it is started: the application context,
 * its config, the listeners that each finished record is handed to, and the monitor start-up
 * callback.
 */
public class MetricsContextHolder {

    /** Set while the ANR monitor logs its findings; null leaves trace reading out. */
    public static Object logger;

    public Context context;
    public Object config;
    public Object listenerGroup;
    /**
     * Each holder makes its own initializer when it is constructed, before any context or config
     * is set.
     */
    public Object monitorInitializer = new MonitorInitializer(new OperatorFactory());

    // Under this name DioFile also keeps an opened ".dio" archive (a zip file): holder hands out
    // the archive file, table orders the archive's entries by name, and isReady reads them once.
    public Object holder;
    public Comparator<Object> table;
    private List<ResourceKey> entries;

    /** The one holder of the process: the MetricsManager. */
    public static MetricsContextHolder getInstance() {
        // All three static getters return this same MetricsManager singleton, so state set through
        // one is seen through the others.
        return MetricsManager.getInstance();
    }

    public static MetricsContextHolder get() {
        return getInstance();
    }

    public static MetricsContextHolder getEnvironment() {
        return getInstance();
    }

    public Object getConfig() {
        return config;
    }

    /** The application, once a context has been given. */
    public Application getApplication() {
        // Null until context is set; otherwise the application context is cast to Application.
        return context == null ? null : (Application) context.getApplicationContext();
    }

    /** Whether the archive opens; its entries are read on the first call. */
    public static boolean isReady(MetricsContextHolder archive) {
        if (archive == null || archive.holder == null) {
            return false;
        }
        // Locking on the archive means two callers never read the zip at once, so entries is built
        // a single time.
        synchronized (archive) {
            if (archive.entries == null) {
                List<ResourceKey> list = new ArrayList<>();
                try (ZipFile zip = new ZipFile((File) ((Supplier<?>) archive.holder).get())) {
                    Enumeration<? extends ZipEntry> all = zip.entries();
                    while (all.hasMoreElements()) {
                        list.add(new ResourceKey(all.nextElement().getName(), 0, 0, null));
                    }
                } catch (IOException e) {
                    // entries stays null on failure, so the next call tries the archive again.
                    return false;
                }
                // lookup does a binary search, so entries must be sorted by the same comparator it
                // searches with.
                list.sort(archive.table);
                archive.entries = list;
            }
            return true;
        }
    }

    /** The entry that matcher (by default table, the exact name) finds equal to name; null when none. */
    public ResourceKey lookup(String name, Comparator<Object> matcher) {
        // Call only after isReady returned true; until then entries is null. A matcher passed in
        // must order names the same way table does, or the search can miss entries that exist.
        int index = Collections.binarySearch(entries, new ResourceKey(name, 0, 0, null), matcher != null ? matcher : table);
        return index >= 0 ? entries.get(index) : null;
    }
}
