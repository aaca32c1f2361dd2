/*
 * Applies Horn config to an MtLiveSummaryTrace: on a successful, non-empty result it parses the
 * JSON and overwrites the live reporting switch and four limits.
 */
package com.meituan.metrics.traffic.trace;

import android.text.TextUtils;

import com.meituan.android.common.horn.HornCallback;

import org.json.JSONObject;

public final class LiveConfigCallback implements HornCallback {

    public final MtLiveSummaryTrace summary;

    public LiveConfigCallback(MtLiveSummaryTrace summaryTrace) {
        this.summary = summaryTrace;
    }

    @Override
    public final void onChanged(boolean success, String result) {
        if (success) {
            MtLiveSummaryTrace netSummaryTrace = this.summary;
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject config = new JSONObject(result);
                    // A missing key resets its field to the default, which equals
                    // MtLiveSummaryTrace's initial value, instead of keeping the previous value.
                    netSummaryTrace.liveEnabled = config.optBoolean("live_enable_report", false);
                    netSummaryTrace.watchDuration = config.optLong("watch_live_duration", 3600000);
                    netSummaryTrace.watchTotal = config.optLong("watch_total_live_stat", 0L);
                    netSummaryTrace.bgStatLimit = config.optLong("bg_stat", 50 * 1024 * 1024);
                    netSummaryTrace.totalStatLimit = config.optLong("total_stat", 100 * 1024 * 1024);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }
}
