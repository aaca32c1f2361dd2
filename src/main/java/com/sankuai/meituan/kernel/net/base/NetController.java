/*
 * Lifecycle and status contract for a named task with a URL that can be started, paused, resumed,
 * stopped, cancelled, reset and released.
 */
package com.sankuai.meituan.kernel.net.base;

import com.meituan.passport.PassportHolder;

public interface NetController {
    public static final PassportHolder DEFAULT_POOL = new com.meituan.passport.PassportHolder(10);

    void start();

    int getCount();

    long getStartTime();

    String getName();

    void stop();

    void pause();

    void resume();

    int getStatus();

    long getDuration();

    String getUrl();

    void cancel();

    void reset();

    void release();
}
