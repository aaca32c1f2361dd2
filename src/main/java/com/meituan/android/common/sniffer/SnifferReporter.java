package com.meituan.android.common.sniffer;

import com.meituan.android.common.metricx.MetricxSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reports anomalies while enabled: each report is queued and, 500 ms after the first one waiting,
 * everything queued goes to the uploader in one batch. The custom fields are added to every report.
 */
public final class SnifferReporter implements SnifferReporter2 {

    /** Takes one batch of reports. */
    public interface Uploader {
        void upload(List<JSONObject> reports);
    }

    /**
     * While false, reports are dropped rather than queued, so nothing reported before enabling is
     * ever sent.
     */
    public volatile boolean enabled;
    public HashMap customFields = new HashMap();
    public final ConcurrentLinkedQueue<JSONObject> pendingQueue = new ConcurrentLinkedQueue<>();
    /**
     * A daemon thread, so a pending flush never keeps the process alive.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "sniffer-report");
        thread.setDaemon(true);
        return thread;
    });
    /** Sends a batch to the collector's /sniffer as one JSON array. */
    public Uploader uploader = reports -> MetricxSettings.postJson("/sniffer", new JSONArray(reports).toString());
    /**
     * Set while a flush is pending, so a burst of reports schedules only one flush.
     */
    private final AtomicBoolean flushScheduled = new AtomicBoolean();

    /** Reports a duration through the installed reporter. */
    public static void report(String business, String module, String type, String describe, long duration) {
        ReporterProxy.INSTANCE.reportDuration(business, module, type, describe, duration);
    }

    /** Reports that face verification reached a stage, at the given step, through the installed reporter. */
    public static void reportStage(int step, com.meituan.android.yoda.widget.tool.FaceVerifyStage stage, HashMap extras) {
        ReporterProxy.INSTANCE.report("yoda", "face_verify", stage.name(), String.valueOf(step), "", extras);
    }

    @Override
    public void report(String business, String module, String type, String describe, String log, HashMap extras) {
        JSONObject report = base(business, module, type, describe, extras);
        if (report != null) {
            put(report, "log", log);
            enqueue(report);
        }
    }

    @Override
    public void reportDuration(String business, String module, String type, String describe, long duration) {
        JSONObject report = base(business, module, type, describe, null);
        if (report != null) {
            put(report, "duration", duration);
            enqueue(report);
        }
    }

    private JSONObject base(String business, String module, String type, String describe, Map extras) {
        if (!enabled) {
            return null;
        }
        JSONObject report = new JSONObject();
        put(report, "business", business);
        put(report, "module", module);
        put(report, "type", type);
        put(report, "describe", describe);
        put(report, "ts", System.currentTimeMillis());
        // Copied so call extras override custom fields for this report only, leaving customFields
        // untouched.
        Map fields = new HashMap(customFields);
        if (extras != null) {
            fields.putAll(extras);
        }
        put(report, "extras", new JSONObject(fields));
        return report;
    }

    private static void put(JSONObject report, String key, Object value) {
        try {
            report.put(key, value);
        } catch (JSONException ignored) {
            // Only non-finite numbers are refused; the report goes without that field.
        }
    }

    private void enqueue(JSONObject report) {
        pendingQueue.add(report);
        // Only the report that finds no flush pending schedules one. The others ride on it,
        // waiting at most 500 ms.
        if (flushScheduled.compareAndSet(false, true)) {
            scheduler.schedule(this::flush, 500L, TimeUnit.MILLISECONDS);
        }
    }

    /** Hands everything queued to the uploader as one batch. */
    public void flush() {
        // Cleared before draining. A report queued after the drain's last poll then schedules its
        // own flush instead of waiting for the next report.
        flushScheduled.set(false);
        List<JSONObject> batch = new ArrayList<>();
        JSONObject report;
        while ((report = pendingQueue.poll()) != null) {
            batch.add(report);
        }
        // The batch can be empty when an earlier flush already drained reports that had scheduled
        // this one. Nothing is sent then.
        if (!batch.isEmpty()) {
            uploader.upload(batch);
        }
    }
}
