package com.meituan.android.downloadmanager.callback;

/**
 * What a download's caller hears, on the main thread: the start with the total length, progress,
 * the finished file, and a failure or a time-out.
 */
public interface LoadCallback {
    void onLoadStart(long totalLength);

    /**
     * Reports how much of total is loaded so far.
     */
    void onLoadProgress(long loaded, long total);

    void onLoadComplete(String filePath);

    void onLoadFailure();

    void onLoadTimeOut();
}
