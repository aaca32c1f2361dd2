/*
 * Mutable record of a key, a count and two long timings, all public and starting at zero.
 */
package com.meituan.android.aurora;

import androidx.annotation.Keep;

/**
 * 数据类
 */
@Keep
class AuroraMainLooperRecord {
    public String key;
    public int count;
    public long time;
    public long startTime;

    public AuroraMainLooperRecord() {
        time = 0;
        startTime = 0;
    }
}
