package com.meituan.android.common.locate.cache;

/**
 * The trim-memory record file and the single-thread executors that write and clean it: the
 * file is stored under storageName, tag names it in the logs.
 */
public final class TrimMemCache {
    public Object storageName;
    public Object recordExecutor;
    public Object cleanExecutor;
    /**
     * Only a log label; the file itself is named by storageName.
     */
    public Object tag = "TrimMemCache";
}
