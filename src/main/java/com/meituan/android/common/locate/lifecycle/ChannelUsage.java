/*
 * Holds one shared HttpServiceRouter, built once in a static initializer with its available flag
 * set false before it is published.
 */
package com.meituan.android.common.locate.lifecycle;

import com.dianping.nvnetwork.fork.HttpServiceRouter;

public abstract class ChannelUsage {
    public static final HttpServiceRouter router;

    static {
        HttpServiceRouter httpServiceRouter = new HttpServiceRouter();
        httpServiceRouter.available = false;
        router = httpServiceRouter;
    }
}
