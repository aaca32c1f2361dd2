package com.meituan.android.downloadmanager;

import androidx.compose.animation.core.R0;

/**
 * The one holder of the downloads' pool: its core and largest size (a, b) and the executor (c),
 * made again from them when it was shut down.
 */
public final class DownloadThreadPool {
    private static final R0 INSTANCE = new R0(2, 3);

    private DownloadThreadPool() {
    }

    /**
     * Every caller gets the same holder, made once when the class loads.
     */
    public static R0 getInstance() {
        return INSTANCE;
    }
}
