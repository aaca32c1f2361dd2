package com.dianping.titans.shark;

import com.sankuai.meituan.retrofit2.raw.CallFactory;

/**
 * Where the app registers the Shark module whose call factory the container's Shark requests go
 * through; without one the container does not use Shark.
 */
public final class SharkManager {
    /**
     * Volatile, so a module set on one thread is seen by the threads that read it.
     */
    private static volatile SharkModule sSharkModule;

    public interface SharkModule {
        CallFactory getRawCallFactory();
    }

    public static void setSharkModule(SharkModule sharkModule) {
        sSharkModule = sharkModule;
    }

    /**
     * Null until setSharkModule runs, or after it is given null.
     */
    public static SharkModule getSharkModule() {
        return sSharkModule;
    }
}
