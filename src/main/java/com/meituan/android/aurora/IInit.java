package com.meituan.android.aurora;

import android.app.Application;

/**
 * A start-up initializer: its work on the main thread, its work off it, and its name.
 */
public interface IInit {
    void init(Application context);

    /**
     * Runs off the main thread, so work that must happen on the main thread belongs in init.
     */
    void asyncInit(Application context);

    String tag();
}
