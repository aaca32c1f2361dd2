package com.sankuai.meituan.skyeye.library.core;

import com.xiaomi.clientreport.data.d;

/**
 * Keys under which repeated reports are merged.
 */
public final class ReportKeyUtils {

    private ReportKeyUtils() {
    }

    /** A perf report's key: its type and name, so repeats of one measurement merge. */
    public static String keyOf(d perfData) {
        // Equal a_3 and b give one key, e.g. "load" and "time" give "load#time".
        return perfData.a_3 + "#" + perfData.b;
    }
}
