/*
 * Reports the outcome of an asynchronous native tools call to a waiting thread: onResult sets
 * holder.status to 1, onComplete sets it to 2, and each counts down the shared latch.
 */
package com.meituan.metrics;

import com.dianping.nvnetwork.util.YodaRequestInfo;
import com.meituan.android.common.metricx.utils.Listener;
import com.meituan.android.common.metricx.utils.MetricxLogs;

import java.util.concurrent.CountDownLatch;

public final class NativeToolsCallback implements Listener {
    public final CountDownLatch latch;
    public final YodaRequestInfo holder;

    public NativeToolsCallback(CountDownLatch countDownLatch, YodaRequestInfo holder) {
        this.latch = countDownLatch;
        this.holder = holder;
    }

    @Override
    public final void onResult(String str) {
        // Status is written before countDown, so a thread returning from latch.await() sees the
        // new value.
        this.holder.status = 1;
        this.latch.countDown();
        MetricxLogs.getInstance().d("Metrics.NativeToolsHandler", str);
    }

    @Override
    public final void onComplete() {
        this.holder.status = 2;
        this.latch.countDown();
    }
}
