/*
 * Summary trace that passes on only the records whose detail source is "mtWebview".
 */
package com.meituan.metrics.traffic.trace;

import android.text.TextUtils;

import com.meituan.metrics.traffic.TrafficRecord;

public final class MTWebviewSummaryTrafficTrace extends SummaryTrafficTrace {
    public MTWebviewSummaryTrafficTrace(String traceName) {
        super(traceName);
    }

    @Override
    public final void onTrafficIntercepted(TrafficRecord record, int appState) {
        // record is dereferenced without a check, so callers must pass a non-null record; records
        // that lack a detail are skipped.
        if (record.getDetail() != null && TextUtils.equals("mtWebview", record.getDetail().source)) {
            super.onTrafficIntercepted(record, appState);
        }
    }
}
