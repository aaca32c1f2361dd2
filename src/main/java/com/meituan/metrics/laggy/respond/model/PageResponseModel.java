package com.meituan.metrics.laggy.respond.model;

import androidx.compose.foundation.lazy.layout.U;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page's touch responses while it is showing: its counts (stats) are reported as one
 * "respondLaggy" log when the page is left or a response times out.
 */
public final class PageResponseModel {

    public final String pageName;
    public final U stats = new U();

    public PageResponseModel(String pageName) {
        this.pageName = pageName;
    }

    /** Reports the counts; timedOut tells whether a response timed out. Nothing is sent without responses. */
    public void finish(boolean timedOut) {
        // Returns before any map is built, so a page with nothing counted sends no log.
        if (stats.a == 0) {
            return;
        }
        HashMap<String, Object> counts = new HashMap<>();
        counts.put("pageName", pageName);
        counts.put("started", stats.a);
        counts.put("ended", stats.b);
        // Copied, so later changes to stats.c don't alter the logged list.
        counts.put("laggyTimes", new ArrayList<>(stats.c));
        counts.put("timeout", timedOut);
        Babel.logMessage(new Log.Builder("").tag("respondLaggy").optional(counts).build());
    }
}
