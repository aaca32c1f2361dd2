package com.meituan.metrics.laggy;

import com.meituan.android.common.babel.BabelReporter;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.utils.MetricxLogs;

import org.json.JSONException;

import java.util.HashMap;

/**
 * Uploads one lag report on the metrics network pool: the event as a log tagged "lag", with the
 * reporting task's key.
 */
public final class LagUploadTask implements Runnable {
    public final LaggyMonitor reporter;
    public final LagEvent event;
    public final String pageKey;

    public LagUploadTask(LaggyMonitor reporter, LagEvent event, String pageKey) {
        this.reporter = reporter;
        this.event = event;
        this.pageKey = pageKey;
    }

    @Override
    public void run() {
        try {
            HashMap<String, Object> options = new HashMap<>();
            options.put("pageKey", pageKey);
            // pageKey goes in the options, not in the event body.
            BabelReporter.report(new Log.Builder(event.toJson().toString()).optional(options).tag("lag").build());
        } catch (JSONException e) {
            // A report that cannot be built is logged and dropped; this task does not retry it.
            MetricxLogs.getLogger().logError("lag report failed", e);
        }
    }
}
