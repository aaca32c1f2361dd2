package com.meituan.metrics.net.report;

import com.meituan.android.common.metricx.MetricxSettings;
import com.meituan.android.common.metricx.task.TaskScheduler;
import com.meituan.metrics.model.MetricsRecord;

import org.json.JSONException;

/**
 * Sends metric records to the collector's /metrics, one JSON object each, on the metricx
 * scheduler.
 */
public final class ReportSender {
    private static final ReportSender instance = new ReportSender();

    private ReportSender() {
    }

    public static ReportSender getInstance() {
        return instance;
    }

    public void send(MetricsRecord record) {
        // The record is read only when the task runs, so changes made before then are sent.
        TaskScheduler.getInstance().executor.execute(() -> {
            try {
                MetricxSettings.postJson("/metrics", record.toJson().toString());
            } catch (JSONException ignored) {
                // Only non-finite numbers are refused; such a record is not sent.
            }
        });
    }
}
