package com.meituan.android.common.metricx.koom;

/**
 * Stand-in for KOOM, the native heap-dump (hprof) library, which can't be had here. It loads
 * nothing and is never enabled: no dump is made, and the dump result is null; start only follows
 * the config.
 */
public final class Koom {
    public static volatile boolean mSoLoaded = false;
    public volatile boolean mEnable;
    public volatile boolean mIsKoomEnable;
    public volatile boolean memoryThresholdDumpEnable;
    public boolean isDebug;

    public static Koom getInstance() {
        return KoomHolder.koom;
    }

    public boolean getEnable() {
        return false;
    }

    /**
     * Follows the heap-dump config ("metrics_koom") through KoomConfigListener, which sets the
     * switches and watches low memory; the native library itself stays unloaded.
     */
    public void start(boolean debug) {
        isDebug = debug;
        com.meituan.android.common.horn.Horn.register("metrics_koom",
                new KoomConfigListener(this, com.meituan.android.common.metricx.helpers.AppContextHolder.INSTANCE.context));
    }

    public void ensureSoLoad() {
    }

    public void createHprofFileName() {
    }

    public String getHprofResult() {
        return null;
    }

    public void dumpHprofData(String reason) {
    }
}
