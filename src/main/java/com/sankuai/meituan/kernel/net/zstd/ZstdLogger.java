package com.sankuai.meituan.kernel.net.zstd;

import android.util.Log;

/** Log of the zstd request rewriting: a step's failure is written under its name. */
public final class ZstdLogger {
    public static void logError(String step, Throwable error) {
        Log.e("zstd", step, error);
    }
}
