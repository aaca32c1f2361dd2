/*
 * Runs one deferred metrics step chosen by type: fetching from a Fetcher, ending a record through
 * the shared listener group, or logging FPS data and reporting it under a limit. The constructors
 * store the type and payload, and a() reads both when it runs.
 */
package com.meituan.metrics;

import android.content.Context;

import com.meituan.android.common.locate.provider.Fetcher;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.cache.ReportLimitCache;
import com.meituan.metrics.model.MetricsRecord;
import com.meituan.metrics.sampler.fps.FpsData;

public final class DispatchTask extends com.google.common.util.concurrent.o {

    public final int type;
    public final Object payload;

    /**
     * type picks the branch in a(); for 2 or any value other than 0 and 1, the payload must be an
     * FpsData or the cast throws.
     */
    public DispatchTask(MetricsRecord metricsRecord, int type) {
        super(2);
        this.type = type;
        this.payload = metricsRecord;
    }

    /**
     * type is fixed at 0, so a() calls fetch on this fetcher.
     */
    public DispatchTask(Fetcher fetcher, Context context) {
        super(2);
        this.type = 0;
        this.payload = fetcher;
    }

    @Override
    public final void a() {
        switch (type) {
            case 0:
                ((Fetcher) payload).fetch();
                break;
            case 1:
                ((ListenerGroup) MetricsContextHolder.getInstance().listenerGroup).dispatchEnd(((MetricsRecord) payload));
                break;
            case 2:
            default:
                MetricxLogs.getLogger().logFormat("metrics FpsSampler", ((FpsData) payload).getLabel(), ((FpsData) payload).getValue());
                ReportLimitCache.getInstance().reportWithLimit(((FpsData) payload));
                break;
        }
    }
}
