/*
 * Cache record holding an archive handle and the file's timestamp when cached.
 */
package com.meituan.dio.easy;

import com.meituan.metrics.MetricsContextHolder;

public final class CacheEntry {
    public MetricsContextHolder handle;
    public long lastModified;
}
