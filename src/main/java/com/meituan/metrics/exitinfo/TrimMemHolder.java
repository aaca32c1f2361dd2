/*
 * Builds one shared TrimMemCache when the class loads, naming its storage "metrics_trim_mem" and
 * giving it single-thread record and clean executors; ExitInfoManager uses its storage name and
 * clean executor.
 */
package com.meituan.metrics.exitinfo;

import com.meituan.android.common.locate.cache.TrimMemCache;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class TrimMemHolder {

    public static final TrimMemCache trimMemCache;

    static {
        TrimMemCache cache = new TrimMemCache();
        new CopyOnWriteArrayList<>();
        cache.storageName = "metrics_trim_mem";
        cache.recordExecutor = Jarvis.newSingleThreadExecutor("metrics_trim_mem_record");
        cache.cleanExecutor = Jarvis.newSingleThreadExecutor("metrics_trim_mem_clean");
        trimMemCache = cache;
    }
}
