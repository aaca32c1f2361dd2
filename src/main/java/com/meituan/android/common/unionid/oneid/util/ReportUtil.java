package com.meituan.android.common.unionid.oneid.util;

import android.content.Context;

/**
 * Whether the one id logs may be sent now: only with a context and a network that is up.
 */
public final class ReportUtil {
    private ReportUtil() {
    }

    public static boolean canReport(Context context) {
        // The context is checked first, so the network check never receives null.
        return context != null && AppUtil.getNetWorkAvailable(context);
    }
}
