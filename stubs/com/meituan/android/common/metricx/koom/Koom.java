package com.meituan.android.common.metricx.koom;

/**
 * Stand-in for KOOM, the native heap-dump (hprof) library, which can't be had here. It loads
 * nothing and is never enabled: no dump is made, and the dump result is null.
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

    public void start(boolean debug) {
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
