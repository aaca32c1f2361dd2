package com.meituan.android.common.unionid.oneid.util;

import java.util.concurrent.CountDownLatch;

/**
 * The HarmonyOS facts the one id reports, read once in the background: the system's brand and the
 * class loader of its build class; initLatch opens when the read is done.
 */
public final class HarmonyInfoLoader {
    public volatile String harmonyOsBrand;
    public volatile ClassLoader harmonyClassLoader;
    /**
     * A count of one: a single countDown opens it for every waiter, and it never closes again.
     */
    public final CountDownLatch initLatch = new CountDownLatch(1);
}
