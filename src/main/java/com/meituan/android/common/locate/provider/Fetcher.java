package com.meituan.android.common.locate.provider;

/**
 * Work that a metrics DispatchTask of type 0 runs on the metrics thread.
 */
public interface Fetcher {
    /**
     * This is called on the metrics thread, not on the thread that queued it.
     */
    void fetch();
}
