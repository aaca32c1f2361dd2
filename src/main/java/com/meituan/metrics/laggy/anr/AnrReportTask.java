/*
 * Turns one detected block into a report for the detector's callback: the constructor stores the
 * values and run packs the block flag, signal code and duration into JSON, then forwards it with
 * the timestamp and stack traces.
 */
package com.meituan.metrics.laggy.anr;

import java.util.List;

import org.json.JSONObject;

public final class AnrReportTask implements Runnable {
    public final double blockDuration;
    public final SignalAnrDetector detector;
    public final boolean mainThreadBlock;
    public final int signalCode;
    public final List stackTraces;
    public final long timestamp;

    public AnrReportTask(SignalAnrDetector signalAnrDetector, boolean z, int i, double d, long j, List list) {
        this.detector = signalAnrDetector;
        this.mainThreadBlock = z;
        this.signalCode = i;
        this.blockDuration = d;
        this.timestamp = j;
        this.stackTraces = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnrCallback anrCallback;
        JSONObject jSONObject = new JSONObject();
        // Errors while filling the JSON are swallowed, so the callback still fires with the keys
        // put so far.
        try {
            jSONObject.put("isMainThreadBlock", this.mainThreadBlock);
            jSONObject.put("signalCode", this.signalCode);
            jSONObject.put("mainThreadBlockDuration", this.blockDuration);
        } catch (Throwable unused) {
        }
        anrCallback = this.detector.anrCallback;
        anrCallback.onAnrEvent(this.timestamp, null, this.stackTraces, 3, jSONObject);
    }
}
