package com.meituan.metrics.cache;

/**
 * Work on the metrics cache, run on the metrics thread; mode 0 opens the cache once its storage is
 * set.
 */
public final class CacheTask implements Runnable {

    public final MetricsCache cache;
    public final int mode;

    public CacheTask(MetricsCache cache, int mode) {
        this.cache = cache;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Other modes do nothing. Without storage, mode 0 leaves loaded false, so it can be run
        // again once storage is set.
        if (mode == 0 && cache.storage != null) {
            cache.loaded = true;
        }
    }
}
