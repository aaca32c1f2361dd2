package com.meituan.android.common.kitefly;

import com.meituan.android.common.metricx.MetricxSettings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The worker thread of the non-real-time channel: stored logs are uploaded from here a batch at
 * a time, to the same collector path as the real-time channel.
 */
public final class NrtExecutor {

    public final String name;
    public final ScheduledExecutorService executor;

    public NrtExecutor(String name) {
        this.name = name;
        // With a single thread, uploads run one at a time in the order they were posted. Daemon
        // threads do not keep the process from exiting.
        this.executor = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, "kitefly-" + name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public ScheduledFuture<?> postDelayed(Runnable task, long delayMillis) {
        return executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    /** Uploads the batch as one JSON array and tells the consumer whether the collector took it. */
    public void submitBatch(LinkedList<JSONObject> batch, ListConsumer consumer) {
        // An empty batch is not posted, and the consumer is not called.
        if (batch.isEmpty()) {
            return;
        }
        JSONArray events = new JSONArray();
        for (JSONObject event : batch) {
            events.put(event);
        }
        // A non-null answer counts as taken. The consumer gets the same batch in both cases.
        consumer.accept(batch, MetricxSettings.postJson("/babel", events.toString()) != null);
    }
}
