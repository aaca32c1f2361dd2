package com.meituan.android.aurora;

import android.app.Application;
import android.os.SystemClock;

public abstract class AuroraApplication extends Application {

    public static final long startElapsedTime;
    public static final int processType;
    static {
        processType = 0;
        System.currentTimeMillis();
        // Baseline for Task.waitTime, which is measured from here rather than from enqueue time.
        startElapsedTime = SystemClock.elapsedRealtime();
    }
}
