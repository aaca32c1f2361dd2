/*
 * Summary trace for records whose detail source is "mtlive". Every such record reaches
 * SummaryTrafficTrace, and when live reporting is enabled and the record carries live stats, it
 * also goes to recordLive. recordLive keeps one state object and a two-level LiveTrafficTrigger
 * chain across calls, and both share liveRecords and tracker. It tears all of this down once the
 * root trigger's checkState returns true. The limits come from Horn through LiveConfigCallback,
 * which the constructor registers.
 */
package com.meituan.metrics.traffic.trace;

import android.text.TextUtils;

import androidx.compose.animation.core.O0;

import com.meituan.android.common.horn.Horn;
import com.meituan.metrics.traffic.LiveTrafficStats;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.mtlive.LiveTrafficTrigger;
import com.meituan.metrics.util.TrafficSnapshot;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MtLiveSummaryTrace extends SummaryTrafficTrace {
    public final CopyOnWriteArrayList liveRecords = new CopyOnWriteArrayList();
    public androidx.compose.ui.text.p liveState;
    public TrafficSnapshot tracker = new TrafficSnapshot();
    public LiveTrafficTrigger liveRoot = null;
    public boolean liveEnabled = false;
    /**
     * Defaults equal LiveConfigCallback's fallbacks; recordLive reads the limits only when it
     * builds a new trigger chain.
     */
    public long watchDuration = 3600000;
    public long watchTotal = 0;
    public long bgStatLimit = 50 * 1024 * 1024;
    public long totalStatLimit = 100 * 1024 * 1024;

    public MtLiveSummaryTrace() {
        super("mtliveSummary");
        // Once registered, the callback can change the fields above at any time after
        // construction.
        Horn.register("metrics_enalbe_live_config", new LiveConfigCallback(this));
    }

    @Override
    public final void onTrafficIntercepted(TrafficRecord record, int appState) {
        if (record != null && record.getDetail() != null && TextUtils.equals("mtlive", record.getDetail().source)) {
            if (this.liveEnabled) {
                LiveTrafficStats live = record.getMtLive();
                if (live != null) {
                    try {
                        recordLive(record, live);
                    } catch (Throwable th) {
                        th.getMessage();
                    }
                }
            }
            // Runs whether or not the live branch ran or threw, because that branch swallows its
            // errors.
            super.onTrafficIntercepted(record, appState);
        }
    }

    public final void recordLive(TrafficRecord trafficRecord, LiveTrafficStats liveStats) {
        try {
            androidx.compose.ui.text.p state = this.liveState;
            CopyOnWriteArrayList records = this.liveRecords;
            // Reuse needs both the state and the root; if either is null, a fresh state and chain
            // are built.
            if (state != null && this.liveRoot != null) {
                state.c_3 = liveStats;
                state.e = trafficRecord;
                state.d = records;
                state.f = this.tracker;
            } else {
                TrafficSnapshot snapshot = this.tracker;
                androidx.compose.ui.text.p newState = new androidx.compose.ui.text.p(12, false);
                newState.c_3 = liveStats;
                newState.e = trafficRecord;
                newState.d = records;
                newState.f = snapshot;
                newState.b = new O0();
                this.liveState = newState;

                // Root trigger watches background and total traffic, the nested one the watch time and volume
                LiveTrafficTrigger liveTrafficTrigger = new LiveTrafficTrigger(1);
                liveTrafficTrigger.minBytes = this.bgStatLimit;
                liveTrafficTrigger.minDuration = this.totalStatLimit;
                this.liveRoot = liveTrafficTrigger;
                LiveTrafficTrigger liveTrafficTrigger2 = new LiveTrafficTrigger(0);
                liveTrafficTrigger2.minDuration = this.watchDuration;
                liveTrafficTrigger2.minBytes = this.watchTotal;
                liveTrafficTrigger.b_3 = liveTrafficTrigger2;
            }
            // When the chain fires, everything is dropped and liveRecords is cleared, so the next
            // live record builds a new chain with the limits current then; e.g. a Horn change to
            // watch_live_duration takes effect only after this reset.
            if (this.liveRoot.checkState(this.liveState)) {
                try {
                    this.tracker = new TrafficSnapshot();
                    androidx.compose.ui.text.p current = this.liveState;
                    current.c_3 = null;
                    current.e = null;
                    current.d = null;
                    current.f = null;
                    current.b = null;
                    this.liveRoot = null;
                    this.liveState = null;
                    records.clear();
                } catch (Throwable th) {
                    th.getMessage();
                }
            }
        } catch (Throwable th) {
            th.getMessage();
        }
    }
}
