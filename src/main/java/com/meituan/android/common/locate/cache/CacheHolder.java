package com.meituan.android.common.locate.cache;

/**
 * A media extractor with the input it reads, held by a media source; releasing (TaskRunnable
 * kind 2) releases the extractor once and drops both.
 */
public final class CacheHolder {
    /**
     * Both null once released, so the extractor is not released twice.
     */
    public Object extractor;
    public Object input;
}
