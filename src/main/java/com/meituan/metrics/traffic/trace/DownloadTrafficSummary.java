/*
 * Summary trace that forwards to SummaryTrafficTrace only the records that belong to its own name.
 */
package com.meituan.metrics.traffic.trace;

import android.text.TextUtils;

import com.meituan.metrics.traffic.TaskRunnable;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.TrafficRecordManager;

public final class DownloadTrafficSummary extends SummaryTrafficTrace {
    public final boolean detailMatchOnly;

    /**
     * For "downloadManager", each construction schedules TaskRunnable(4) to run 8000 ms later.
     */
    public DownloadTrafficSummary(String traceName, boolean detailMatchOnly) {
        super(traceName);
        this.detailMatchOnly = detailMatchOnly;
        if ("downloadManager".equals(traceName)) {
            // 延迟启动DownloadManager监听
            TrafficRecordManager.scheduler.schedule(new TaskRunnable(4), 8000L, "registerDownloadReceiver");
        }
    }

    @Override
    public final void onTrafficIntercepted(TrafficRecord record, int appState) {
        if (record != null) {
            // Matches on the source of the record's detail; records without a detail are dropped
            // and never fall back to businessName.
            if (this.detailMatchOnly) {
                if (record.getDetail() != null && TextUtils.equals(this.name, record.getDetail().source)) {
                    super.onTrafficIntercepted(record, appState);
                }
                return;
            }
            // Otherwise matching uses businessName; the outer check ignores a null record.
            if (TextUtils.equals(this.name, record.businessName)) {
                super.onTrafficIntercepted(record, appState);
            }
        }
    }
}
